/*
 * Holds the state of one tile map layer (zoom range, visibility, provider, caches and the list of
 * tile keys to show) and draws that layer's bitmaps onto a canvas. setVisible switches the loader
 * between resumed and paused, and clears the memory cache when hidden. draw walks tileKeys, pulls
 * each tile's bitmap from tileCache by bitmapIndex and places it at the screen position from
 * mapView. recycle tears the layer down and expects tileCache, bitmapCache and tileKeys to have
 * been set.
 */
package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.amap.api.maps2d.model.TileProvider;

import java.util.Iterator;

public final class TileLayer extends BaseLayer{

    public String logTag = "LayerPropertys";     //log标签

    public String label = "";

    public int maxZoom = 19;	//图层最大显示级别

    public int minZoom = 3;	//图层最小显示级别

    public boolean showTiles = true;

    public boolean visible = false;	//当前图层可见性

    public boolean loading = false;	//当前图层正在加载

    public boolean hasError = false;	//当前图层是否有错误

    public boolean enabled = true;   //当前图层是否可用

    public long lastUpdateTime = 0;	//当前图层上次更新时间

    public TileLoadListener tileListener = null;	//瓦片图层监听器

    public TileProvider tileProvider = null;	//瓦片图层API接口

    public int hash = -1;	//当前图层hash码

    public String cacheKey = "";	//当前图层缓存关键字

    //瓦片图层内存缓存
    public TileBitmapCache tileCache = null;

    //位图资源缓存
    public BitmapCacheManager bitmapCache = null;

    //瓦片图层关键字表
    public ItemList<TileKey> tileKeys = null;

    //当前图层控制接口
    public MapViewState mapView;

    public TileLayer(MapViewState view) {
        mapView = view;
    }

    /**
     * The bitmap cache is detached from tileCache before that cache is cleared, then the key list
     * is emptied.
     */
    public final void recycle() {
        loader.release();
        bitmapCache.setTileCache((TileBitmapCache) null);
        tileCache.clear();
        tileKeys.clear();
    }

    /**
     * Two layers are equal whenever their labels match, whatever their other settings.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TileLayer))
            return false;
        TileLayer temp = (TileLayer) object;
        return label.equals(temp.label) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Returns the stored hash field, which is -1 until assigned.
        return hash;
    }

    @Override
    public final String toString() {
        return label;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        if(this.visible) {
            loader.resume();
        } else {
            // Hiding drops cached tile bitmaps so they are not kept in memory while the layer is
            // not drawn.
            tileCache.clear();
            loader.pause();
        }
    }

    public final boolean isVisible() {
        return visible;
    }
    public final void draw(Canvas canvas) {
        try{
            // A layer with no key list draws nothing.
            if (tileKeys == null) return;

            Iterator<TileKey> iterator = tileKeys.iterator();
            while (iterator.hasNext()) {
                TileKey tile = iterator.next();
                if (tile != null) {
                    if (tile.bitmapIndex < 0) {
                        continue;
                    }

                    Bitmap bitmap = tileCache.getBitmap(tile.bitmapIndex);

                    //根据瓦片偏移坐标值计算屏幕坐标
                    PointF tileScreenPos = mapView.toScreenPoint(tile.tileX, tile.tileY);
                    if (bitmap == null || tileScreenPos == null)
                        continue;

                    float offsetY = tileScreenPos.y + mapView.tileSize;
                    float offsetX = tileScreenPos.x + mapView.tileSize;

                    // The tile fills a square tileSize wide from its screen point; at (100,200)
                    // with tileSize 256 the rect is (100,200)-(356,456), and the whole bitmap is
                    // scaled into it.
                    RectF rectBMP = new RectF(tileScreenPos.x, tileScreenPos.y, offsetX, offsetY);

                    canvas.drawBitmap(bitmap, null, rectBMP, null);
                }
            }
        } catch(Throwable e) {
            // Any failure while drawing is logged under logTag and stops the loop, so remaining
            // tiles are not drawn this pass.
            ErrorLogger.log(e, logTag, "drawLayer");
        }
    }

}
