/*
 * Identifies a map tile by its x, y, zoom and scale and builds a string key from them for cache
 * lookups. Each constructor computes the invalid flag from TileBounds.isValid and then rebuilds
 * the key, so the key always matches the coordinates. Equality and hashing use all four
 * coordinates, while the key leaves out the scale.
 */
package com.bytedance.msdk.support;

import android.graphics.PointF;

import com.amap.api.col._2sl.x;

public final class TileKey implements Cloneable {

    public boolean marked;
    public final int tileX;
    public final int tileY;
    public final int tileZoom;
    public final int tileScale;
    public int zoomOffset = 0;
    public PointF origin;
    public String key;
    public final boolean invalid;
    /**
     * -1 means no bitmap is assigned; TileLayer.draw skips tiles with a negative index.
     */
    public int bitmapIndex = -1;


    public TileKey(int tileX, int tileY, int tileZoom, int tileScale) {
        this.tileX = tileX;
        this.tileY = tileY;
        this.tileZoom = tileZoom;
        this.tileScale = tileScale;
        this.invalid = !TileBounds.isValid(this.tileX, this.tileY, this.tileZoom);
        buildKey();
    }

    /**
     * Tile (3,5,10) gets key "3-5-10", and an invalid tile becomes "3-5-10-1" only while
     * x.wWWwwWWw equals 1; the scale never appears in the key.
     */
    public final void buildKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(tileX);
        sb.append("-");
        sb.append(tileY);
        sb.append("-");
        sb.append(tileZoom);

        // Append a suffix when the tile fails the bounds check and the flag is set.
        if (invalid && x.wWWwwWWw ==1) {
            sb.append("-");
            sb.append("1");
        }

        key = sb.toString();
    }

    /**
     * Copies coordinates, origin and zoomOffset, but marked and bitmapIndex start fresh (false and
     * -1), and invalid and key are computed again.
     */
    public TileKey(TileKey rhs) {
        this.tileX = rhs.tileX;
        this.tileY = rhs.tileY;
        this.tileZoom = rhs.tileZoom;
        this.tileScale = rhs.tileScale;
        this.origin = rhs.origin;
        this.zoomOffset = rhs.zoomOffset;
        this.invalid = !TileBounds.isValid(this.tileX, this.tileY, this.tileZoom);
        buildKey();
    }

    public final String getKey() {
        return key;
    }

    public final TileKey copy() {
        return new TileKey(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TileKey)) {
            return false;
        }
        TileKey tileKey = (TileKey) obj;
        return tileX == tileKey.tileX && tileY == tileKey.tileY &&
                tileScale == tileKey.tileScale && tileZoom == tileKey.tileZoom;
    }

    @Override
    public final int hashCode() {
        // For example (1,2,3,4) hashes to 7+22+39+4 = 72.
        return tileX * 7 + tileY * 11 + tileZoom * 13 + tileScale;
    }

    @Override
    public final String toString() {
        return tileX + "-" + tileY + "-" + tileZoom + "-" + tileScale;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Returns a copy made by the copy constructor, so the clone has no bitmap index or mark.
        return copy();
    }


}
