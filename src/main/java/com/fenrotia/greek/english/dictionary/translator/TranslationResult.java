/*
 * Holds only the translation text from a stored row. The constructor accepts every column but
 * keeps that one alone.
 */
package com.fenrotia.greek.english.dictionary.translator;

public class TranslationResult {
    public String translation;

    public TranslationResult(int id, String from, String to, String fromText, String translation,
                             String toCode, String fromCode){
        this.translation=translation;
    }
}
