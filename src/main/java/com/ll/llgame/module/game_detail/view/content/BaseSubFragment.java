/*
 * Base for the game detail page's tab fragments: it inflates a shared layout holding a
 * RecyclerView, parses the game's protobuf data from the arguments, and wires a subclass-supplied
 * adapter and presenter to that list. onViewCreated runs setupRecyclerView, which parses the
 * arguments, lets the subclass build its presenter, gives the adapter a header and a page-request
 * listener, and installs a vertical layout manager. The adapter is only attached to the
 * RecyclerView later, in onPageLazyStart. From then on each page request reaches the subclass's
 * requestData. Subclasses read binding, softData and softDataEx through the getters.
 */
package com.ll.llgame.module.game_detail.view.content;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.binding.FragmentGameDetailSubBaseBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.game_detail.widget.GameDetailSubHeader;
import com.game.proto.GameProto2;

import java.util.HashMap;

abstract public class BaseSubFragment extends BasePageFragment {
    /**
     * Companion has a private constructor and no members, so this single instance carries no
     * state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Set in onCreateView and null before it, so setupRecyclerView and onPageLazyStart depend on
     * the view having been created first.
     */
    protected FragmentGameDetailSubBaseBinding binding;
    private HashMap viewCache;
    /**
     * Parsed in loadSoftData; stays null when the bundle lacks the key or the bytes fail to parse.
     */
    protected GameProto2.FuzzyData softData;

    protected final FragmentGameDetailSubBaseBinding getBinding() {
        return this.binding;
    }

    protected final GameProto2.FuzzyData getSoftData() {
        return this.softData;
    }

    /**
     * setupRecyclerView configures the adapter from one call and onPageLazyStart attaches the
     * result of another, so both calls must yield the same instance; the shown subclasses return a
     * final field for this.
     */
    protected abstract com.chad.library.a.a.c_2<?, ?> getAdapter();

    /**
     * A null or empty hint means setupRecyclerView sets no hint on the header.
     */
    protected abstract CharSequence getEmptyHint();


    /**
     * Parsed in loadSoftData from the second argument key; null when that key is absent or parsing
     * fails.
     */
    private GameProto2.SoftDataEx softDataEx;

    protected final GameProto2.SoftDataEx getSoftDataEx() {
        return softDataEx;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentGameDetailSubBaseBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a rebuilt view gets a fresh header, request listener and
        // layout manager, and initPresenter runs again.
        this.setupRecyclerView();
    }

    /**
     * Order matters: loadSoftData must run before initPresenter, because subclasses hand
     * getSoftData() and getSoftDataEx() to their presenter there.
     */
    protected void setupRecyclerView() {
        this.loadSoftData();
        this.initPresenter();
        com.chad.library.a.a.c_2 adapter = this.getAdapter();
        GameDetailSubHeader header = new GameDetailSubHeader();
        Context context = this.getContext();
        header.setContext(context);
        // TextUtils.isEmpty treats null and "" alike, so tabs returning "" skip setHint.
        if (!TextUtils.isEmpty(this.getEmptyHint())) {
            header.setHint(this.getEmptyHint());
        }

        adapter.d(false);
        adapter.a(header);
        // Page requests from the adapter are routed to the subclass's requestData with the page
        // index, page size and the callback the adapter supplied.
        adapter.a(new com.chad.library.a.a.f_2() {
            @Override
            public final void onRequestData(int iPage, int pageSize, com.chad.library.a.a.e_2 callback) {
                BaseSubFragment.this.requestData(iPage, pageSize, callback);
            }
        });
        RecyclerView recyclerView = this.binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        // Child views go back to the recycled pool when the RecyclerView detaches from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Both parses share one try block, so an invalid first array throws before the second parse
     * runs and leaves softDataEx null as well.
     */
    private void loadSoftData() {
        try {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                byte[] data = arguments.getByteArray("KEY_OF_GAME_SUB_SOFT_DATA");
                if (data != null) {
                    this.softData = GameProto2.FuzzyData.parseFrom(data);
                }

                byte[] dataEx = arguments.getByteArray("KEY_OF_GAME_SUB_SOFT_DATA_EX");
                if (dataEx != null) {
                    this.softDataEx = GameProto2.SoftDataEx.parseFrom(dataEx);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        RecyclerView recyclerView = this.binding.recyclerView;
        // Attaching the adapter here rather than in setupRecyclerView means the list is not bound
        // until the page's lazy start.
        recyclerView.setAdapter(this.getAdapter());
    }

    protected abstract void requestData(int page, int pageSize, com.chad.library.a.a.e_2<?> callback);

    protected abstract void initPresenter();

    /** The tab's game and its detail extras (TabFactory sets them before the tab is shown). */
    public void setBundle(Bundle bundle) {
        // Arguments are only read in setupRecyclerView, so a bundle set after the view exists is
        // not used until the view is rebuilt.
        setArguments(bundle);
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }
}
