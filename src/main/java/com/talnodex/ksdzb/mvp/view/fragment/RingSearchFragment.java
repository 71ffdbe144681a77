/*
 * Runs a ring search screen with a keyword box, hot-word chips and history chips, and each route
 * opens RingSearchListFragment with the chosen word. createPresenters stores the presenter that
 * initViews then asks for hot words, which come back through onHotWordsLoaded and are drawn by
 * showHotWords. History is a JSON string array stored under "HISTORYWORD". initData, the delete
 * button and SearchHistoryEvent all pass that string to showHistory, which rebuilds the chips from
 * scratch each time. Every click and every touch-down on the word scroll area first hides the soft
 * keyboard.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.tts.tools.SharedPreferencesUtils;
import com.bytedance.msdk.support.RingSearchView;
import com.bytedance.msdk.support.SearchHistoryEvent;
import com.bytedance.msdk.support.ToastHelper;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.RingSearchPresenter;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingSearchHotWordBean;
import com.talnodex.ksdzb.bean.response.RingSearchListBean;
import com.talnodex.ksdzb.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Search page with two chip lists: hot words delivered through onHotWordsLoaded, and history words stored
 * as a JSON string array under "HISTORYWORD".
 */
public class RingSearchFragment extends BaseMvpFragment implements RingSearchView {

    @BindView(R.id.et_ringsearch_content)
    public EditText etRingsearchContent;
    @BindView(R.id.iv_ringsearch_clear)
    public ImageView ivRingsearchClear;
    @BindView(R.id.ns_searchword_view)
    public NestedScrollView nsSearchwordView;
    @BindView(R.id.fl_hotword_list)
    public FlowLayout flHotwordList;
    @BindView(R.id.iv_history_delete)
    public ImageView ivHistoryDelete;
    @BindView(R.id.fl_history_list)
    public FlowLayout flHistoryList;
    /**
     * Stays null until createPresenters runs, and initViews dereferences it, so presenter creation
     * must come first.
     */
    public RingSearchPresenter searchHelper;
    public List<String> hotWords = new ArrayList<>();
    public List<String> historyWords = new ArrayList<>();
    /**
     * Only initData writes this field, and showHistory works on its own parameter instead.
     */
    public String historyJson;

    public static RingSearchFragment newInstance() {
        return new RingSearchFragment();
    }

    @Override
    public void initData() {
        historyJson = SharedPreferencesUtils.getString(getContext(), "HISTORYWORD");
        showHistory(historyJson);
    }

    @Override
    public void initViews(View rootView) {
        etRingsearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The s here is the text before the edit, so the clear icon is hidden when editing
                // starts from an empty field.
                if (TextUtils.isEmpty(s)) {
                    if (ivRingsearchClear.getVisibility() == View.VISIBLE) {
                        ivRingsearchClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon ends up visible exactly when the field holds text, for example
                // typing "a" shows it and deleting it hides it again.
                if (!TextUtils.isEmpty(s)) {
                    if (ivRingsearchClear.getVisibility() == View.GONE) {
                        ivRingsearchClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivRingsearchClear.getVisibility() == View.VISIBLE) {
                        ivRingsearchClear.setVisibility(View.GONE);
                    }
                }
            }
        });
        nsSearchwordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // after the keyboard is hidden.
                return false;
            }
        });
        searchHelper.loadHotWords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ring_search;
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        searchHelper = new RingSearchPresenter(getContext());
        presenters.add(searchHelper);
    }

    @Override
    public void onHotWordsLoaded(RingSearchHotWordBean hotWordBean) {
        // The old list is emptied, then the field is pointed at whatever list getWords returns.
        hotWords.clear();
        hotWords = hotWordBean.getWords();
        showHotWords(hotWords);
    }

    @Override
    public void onSearchResultsLoaded(RingSearchListBean listBean) {

    }

    @Override
    public void onError(Throwable error) {

    }

    @OnClick({R.id.tv_ringsearch_cancel, R.id.iv_ringsearch_back, R.id.iv_ringsearch_clear, R.id.tv_ringsearch_search, R.id.iv_history_delete})
    public void OnClick(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.tv_ringsearch_cancel:
            case R.id.iv_ringsearch_back:
                popBackStack();
                break;
            case R.id.iv_ringsearch_clear:
                // Setting empty text also triggers afterTextChanged, which hides the icon as well.
                etRingsearchContent.setText("");
                ivRingsearchClear.setVisibility(View.GONE);
                break;
            case R.id.tv_ringsearch_search:
                // The keyword is trimmed, so input made only of spaces does not navigate and the
                // prompt is passed to ToastHelper instead.
                if (etRingsearchContent.getText().toString().trim().length() > 0) {
                    // The trimmed keyword is sent, so "  rain " searches for "rain", and the box
                    // and clear icon are reset afterward.
                    showFragment(RingSearchListFragment.createWithKeyword(etRingsearchContent.getText().toString().trim()), true);
                    etRingsearchContent.setText("");
                    ivRingsearchClear.setVisibility(View.GONE);
                } else {
                    ToastHelper.show("请输入关键词");
                }
                break;
            case R.id.iv_history_delete:
                // An empty string counts as "no history", so showHistory skips parsing and leaves
                // the history area empty.
                SharedPreferencesUtils.putString(getContext(), "HISTORYWORD", "");
                showHistory("");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryWordEvent(SearchHistoryEvent holder) {
        // MAIN thread mode delivers the event on the main thread, which showHistory needs because
        // it changes views.
        showHistory(holder.getJson());
    }

    public final void showHistory(String historyJson) {
        // The old chips and words are dropped first, so each call shows only the given JSON and an
        // empty or null string leaves no chips.
        flHistoryList.removeAllViews();
        historyWords.clear();
        if (!TextUtils.isEmpty(historyJson)) {
            Gson gson = new Gson();
            // The text must be a JSON array of strings, and malformed JSON makes Gson throw an
            // exception that is not caught here.
            historyWords = gson.fromJson(historyJson, new TypeToken<List<String>>() {
            }.getType());
            // remove repeated words
            for (int i = 0; i < historyWords.size(); i++) {
                // j runs from the end down to i+1, so a removal never shifts an unchecked element,
                // and the first copy of each word survives: ["a","b","a","c","b"] becomes
                // ["a","b","c"].
                for (int j = historyWords.size() - 1; j > i; j--) {
                    if (historyWords.get(j).equals(historyWords.get(i))) {
                        historyWords.remove(j);
                    }
                }
            }
            int length = historyWords.size();
            // One LayoutParams instance is shared by every chip, with margins and padding in
            // pixels and text size 13 in sp.
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 15, 10);
            // The loop runs backward, so the last word in the stored array comes first;
            // ["a","b","c"] shows as c, b, a.
            for (int i = length - 1; i >= 0; i--) {
                TextView tv = new TextView(getContext());
                tv.setText(historyWords.get(i));
                tv.setTextSize(13);
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackground(getContext().getDrawable(R.drawable.shape_textview));
                tv.setPadding(50, 20, 50, 20);
                flHistoryList.addView(tv, params);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        hideKeyboard();
                        // Reading the chip's own text means the click searches for exactly the
                        // word displayed.
                        showFragment(RingSearchListFragment.createWithKeyword(tv.getText().toString()), true);
                    }
                });
            }
        }
    }

    /**
     * Hot words keep the order they were given, with no duplicate removal, and an empty list
     * leaves the area blank.
     */
    public final void showHotWords(List<String> hotWords) {
        flHotwordList.removeAllViews();
        int length = hotWords.size();
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 15, 10);
        for (int i = 0; i < length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(hotWords.get(i));
            tv.setTextSize(13);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackground(getContext().getDrawable(R.drawable.shape_textview));
            tv.setPadding(50, 20, 50, 20);
            flHotwordList.addView(tv, params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideKeyboard();
                    // Hot-word chips open results with addFragment, while history chips use
                    // showFragment.
                    addFragment(RingSearchListFragment.createWithKeyword(tv.getText().toString()), true);
                }
            });

        }
    }

    public final void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while this edit box is the active input view, using its
        // window token and flags 0.
        if (imm.isActive(etRingsearchContent)) {
            imm.hideSoftInputFromWindow(etRingsearchContent.getWindowToken(), 0);

        }
    }

}
