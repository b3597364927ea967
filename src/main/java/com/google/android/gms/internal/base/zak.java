/*
 * An LRU cache from arbitrary keys to Drawables that holds at most ten entries.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import android.util.LruCache;

public final class zak
  extends LruCache<Object, Drawable>
{
  public zak() {
    super(10);
  }
}
