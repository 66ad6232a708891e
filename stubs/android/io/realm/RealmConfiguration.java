// Stand-in for Realm's io.realm.RealmConfiguration (Realm is served by no registry): names one
// Realm. The stand-in Realm keeps the objects of each name in memory, so instances built from
// equal names share them.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final String canonicalPath;

    RealmConfiguration(String realmFileName, String canonicalPath) {
        this.realmFileName = realmFileName;
        this.canonicalPath = canonicalPath;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return canonicalPath;
    }

    public static class Builder {

        private final File folder;
        private final String fileName = DEFAULT_REALM_NAME;

        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(fileName, new File(folder, fileName).getAbsolutePath());
        }
    }
}
