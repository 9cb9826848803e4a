/*
 * Describes one media item to download: an id plus an optional requested width and height. A full
 * flag applies only when neither size is given. Builder fills the defaults, and getName turns the
 * settings into a name suffix.
 */
package com.garrino.asset.manager.internal.model;

public class AssetMedia {
    private final String okulusId;
    private final int width;
    private final int height;
    private final boolean full;

    public AssetMedia(Builder builder){
        okulusId = builder.okulusId;
        width = builder.width;
        height = builder.height;
        full = builder.full;
    }

    public static class Builder{
        private final String okulusId;
        private int width;
        private int height;
        private boolean full;

        public Builder(String okulusId){
            this.okulusId = okulusId;
            // -1 marks "no size requested". getName and getFull only treat sizes above 0 as set.
            this.width = -1;
            this.height = -1;
            this.full = true;
        }

        public Builder setWidth(int width){
            this.width = width;
            return this;
        }

        public Builder setHeight(int height){
            this.height = height;
            return this;
        }

        public Builder setFull(boolean full){
            this.full = full;
            return this;
        }

        public AssetMedia build(){
            return new AssetMedia(this);
        }
    }

    public String getOkulusId() {
        return okulusId;
    }

    public int getWidth() {
        return width;
    }

    public boolean getFull(){
        // Any positive size forces false. For example, width 200 with full true reports false.
        return (width > 0 || height > 0)? false: full;
    }

    public int getHeight() {
        return height;
    }

    public String getName(){
        // Example: id "a" with width 200 and height -1 gives "a_w200", and width 200 with height
        // 100 gives "a_w200_h100".
        StringBuilder nameBuilder = new StringBuilder(okulusId);
        if(width > 0){
            nameBuilder.append("_w");
            nameBuilder.append(width);
        }
        if(height > 0){
            nameBuilder.append("_h");
            nameBuilder.append(height);
        }

        // "_sd" needs both sizes to be exactly -1. So full false with width 0 adds no suffix, and
        // the name is just the id.
        if(!full && width == -1 && height == -1){
            nameBuilder.append("_sd");
        }
        return nameBuilder.toString();
    }

    @Override
    public String toString() {
        return "assetMedia { okulusId : "+getOkulusId()+" width : "+getWidth()+" height : "+getHeight()+" full : "+getFull()+" }";
    }
}
