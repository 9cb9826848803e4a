/*
 * Gson model for a JSON object whose "data" array lists databases. Each entry has a databaseUrl, a
 * category with a slug, and a numeric id.
 */
package com.garrino.asset.manager.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Export {
    @SerializedName("data")
    private List<DatabaseMetadata> databaseMetadatas;

    public List<DatabaseMetadata> getDatabaseMetadatas() {
        return databaseMetadatas;
    }

    public class DatabaseMetadata {
        @SerializedName("databaseUrl")
        private String url;
        @SerializedName("category")
        private Category category;
        @SerializedName("id")
        private int id;

        public String getUrl() {
            return url;
        }

        /**
         * Example: slug "maps" and id 3 give "maps_v3.db". If the JSON has no category, this
         * throws NullPointerException.
         */
        public String getNameDatabaseVersion() {
            return category.getSlug() + "_v" + id + ".db";
        }

        public String getNameDatabase(){
            // Returns the bare slug, without the version or extension that getNameDatabaseVersion
            // adds.
            return category.getSlug();
        }
    }

    private class Category {
        @SerializedName("slug")
        private String slug;

        public String getSlug() {
            return slug;
        }
    }
}
