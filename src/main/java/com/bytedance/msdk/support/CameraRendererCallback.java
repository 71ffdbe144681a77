/*
 * Marker interface that adds no members to RendererListener.
 */
package com.bytedance.msdk.support;

public interface CameraRendererCallback extends RendererListener {
}
