// Stand-in for a constant of the in-house "commercialize" full-screen ad module (com.ui.Ada
// family, not available): the Intent extra that carries the layout id of the full-screen ad page.
package com.bytedance.msdk.support;

public class wWWWwWwwWWWWw {
    public static final String wwwwwwWW = "commercialize_layout_id";
}
