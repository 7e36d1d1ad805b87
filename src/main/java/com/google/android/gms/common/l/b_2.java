/*
 * Answers permission and package questions for a wrapped Context by delegating to it and to its
 * PackageManager. The queries cover permission checks, application info, label and icon, package
 * info, and whether the calling process is an instant app. Methods taking a package name throw
 * NameNotFoundException when no such package is installed.
 */
package com.google.android.gms.common.l;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

public class b_2 {
    @RecentlyNonNull
    protected final Context a;

    public b_2(@RecentlyNonNull Context context) {
        this.a = context;
    }

    public int a(@RecentlyNonNull String permission) {
        // Checks the process making the current IPC call, or this process when there is none. The
        // result is PERMISSION_GRANTED or PERMISSION_DENIED.
        return this.a.checkCallingOrSelfPermission(permission);
    }

    public int b(@RecentlyNonNull String permission, @RecentlyNonNull String packageName) {
        // Checks a named package instead of the caller.
        return this.a.getPackageManager().checkPermission(permission, packageName);
    }

    @RecentlyNonNull
    public ApplicationInfo c(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public CharSequence d(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.a.getPackageManager();
        // The label is resolved from the application info fetched with flags 0.
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }

    @RecentlyNonNull
    public Pair<CharSequence, Drawable> e(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = this.a.getPackageManager().getApplicationInfo(packageName, 0);
        // Label and icon both come from one application info lookup.
        return Pair.create(this.a.getPackageManager().getApplicationLabel(applicationInfo), this.a.getPackageManager().getApplicationIcon(applicationInfo));
    }

    @RecentlyNonNull
    public PackageInfo f(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean g() {
        String nameForUid;
        // A call from this same process checks this app's own instant-app status.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(this.a);
        }
        // For another caller, on Android O or later, the uid is turned into a package name and
        // checked. An older platform or an unknown uid gives false.
        if (PlatformVersion.isAtLeastO() && (nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.a.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
