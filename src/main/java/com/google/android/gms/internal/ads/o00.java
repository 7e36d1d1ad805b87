/*
 * Generic interface with one method taking a context value and a string-to-string parameter map.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface o00<ContextT> {
    void a(ContextT context, Map<String, String> params);
}
