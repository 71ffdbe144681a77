/*
 * Holds an ordered list of UriModel handlers, built once in the constructor, and returns the first
 * one whose match accepts a given path.
 */
package com.bytedance.msdk.support;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class UriModelManager {
  public List<UriModel> models;

  public UriModelManager() {
    // Insertion order is the matching priority, so a path that several models accept goes to the
    // earliest of them.
    this.models = new LinkedList<>();
    this.models.add(new HttpUriModel());
    this.models.add(new HttpsUriModel());
    this.models.add(new FileUriModel());
    this.models.add(new FileVariantUriModel());
    this.models.add(new ContentUriModel());
    this.models.add(new AssetUriModel());
    this.models.add(new DrawableUriModel());
    this.models.add(new AndroidResUriModel());
    this.models.add(new ApkIconUriModel());
    this.models.add(new AppIconUriModel());
    this.models.add(new Base64UriModel());
    this.models.add(new Base64VariantUriModel());
  }

  public UriModel findModel(String path) {
    // Null and empty paths skip the search, and they, like paths no model matches, give null.
    if (!TextUtils.isEmpty(path)) {
      for (UriModel model : this.models) {
        if (model.match(path)) {
          return model;
        }
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return "UriModelManager";
  }
}
