// Stand-in for CainCamera's (com.cgfay) GalleryType: capture mode the app uses.
package com.cgfay.camera.model;

public enum GalleryType {
    VIDEO_15S
}
