/*
 * Lets an object report an integer item type to the code that shows it.
 */
package com.bytedance.msdk.support;

public interface ItemTyped {

    int getItemType ();
}
