package com.talnodex.ksdzb.share.view;

/**
 * Share entry of the share panel. Only its item data type is used here: ShareImageLittleItem,
 * the compact entry, keeps the data of the entry it shows.
 */
public class ShareImageItem {

    /**
     * Data of one share entry, handed to the entry view with setItemData.
     */
    public static class ShareItemData {
    }
}
