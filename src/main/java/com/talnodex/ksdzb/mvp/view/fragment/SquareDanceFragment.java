/*
 * Reuses NewsDetailFragment as is under a separate class name.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

public class SquareDanceFragment extends NewsDetailFragment {
}
