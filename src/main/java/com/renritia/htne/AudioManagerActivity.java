/*
 * Lists music files in a RecyclerView, plays a track when its row is tapped and deletes the
 * selected tracks after a confirmation dialog. The presenter does the loading, playing and
 * deleting and calls back into showMusicList, updateDeleteButton and showDeleteResult, while the
 * activity owns the adapter that holds the selection. A delete starts from the dialog's confirm
 * button and shows the progress wheel; the result hides the wheel and drops the deleted paths from
 * the adapter.
 */
package com.renritia.htne;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renritia.htne.bean.Music;
import com.renritia.htne.layout_pro.ProgressWheel;
import com.renritia.htne.layout_pro.TitleBarView;
import com.light.cleaner.android.tool.R;

import java.util.ArrayList;
import java.util.HashSet;

public class AudioManagerActivity extends BaseActivity implements  View.OnClickListener,MusicListView.OnItemClickListener,MusicDeleteView {


    private Animation enterAnimation;
    private Animation exitAnimation;
    private MusicListAdapter adapter;

    @BindView(R.id.n7)
    TitleBarView tilteBar;

    @BindView(R.id.h3)
    RecyclerView mRecycView;
    /**
     * Bound to the delete view; nothing is deleted unless the user confirms in the warning dialog.
     */
    @OnClick(R.id.cs)
    public void onViewClicked() {
        new SweetAlertDialog(AudioManagerActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // The wheel stays visible until showDeleteResult hides it when the
                        // presenter reports back.
                        pbJunk.setVisibility(View.VISIBLE);
                        ((AudioManagerPresenter)presenter).deleteFiles(adapter.getSelectedPaths());
                    }
                })
                .show();
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dp),R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // Kept for updateDeleteButton, which plays them when the delete view appears or
        // disappears.
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        ((AudioManagerPresenter)presenter).loadMusicList();
    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ba){
            finish();
        }
    }
    /**
     * Delegates to buildPresenter so a subclass can supply a different AudioManagerPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }
    protected AudioManagerPresenter buildPresenter() {
        return new AudioManagerPresenter(this);
    }
    @Override
    public void showMusicList(ArrayList<Music> musics) {
        // Each call builds a fresh adapter from the given list, replacing any earlier adapter and
        // its selection.
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicListAdapter(this,musics);
        adapter.setOnItemClickListener(this);
        mRecycView.setAdapter(adapter);
        setupLayoutAnimation();
    }

    @Override
    public void updateDeleteButton(DeleteState state) {
        // The visibility checks keep the animations from replaying: a selection while the view is
        // gone shows it with the enter animation, a further selection while it is visible does
        // nothing, and clearing every selection hides it with the exit animation.
        if ((state.hasSelection() && mDelete.getVisibility() == View.GONE)
                || (state.isAllSelected() && mDelete.getVisibility() == View.GONE)) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(enterAnimation);
        } else if (!state.hasSelection() && !state.isAllSelected()
                && mDelete.getVisibility() == View.VISIBLE) {
            mDelete.startAnimation(exitAnimation);
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeleteResult(HashSet<String> result) {
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(AudioManagerActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null).setConfirmClickListener(null).show();
        // Only the paths the presenter reports in result are removed from the list.
        adapter.removeByPaths(result);
    }

    //通过 AnimationUtils 来实例化 Animation
    private void setupLayoutAnimation() {

        //1. 首先拿到一个 LayoutAnimationController, 而且是通过 AnimationUtils 来加载的.
        LayoutAnimationController lAController = AnimationUtils.loadLayoutAnimation(this,R.anim.a1);

        //2. 然后设置他的 animation
        mRecycView.setLayoutAnimation(lAController);

        //3. 开始 Schedule Layout Animation
        mRecycView.scheduleLayoutAnimation();
    }
    @Override
    public void onItemClick(MusicListView parent, ItemViewHolder holder, int viewType, int position) {
        // The position indexes the adapter's current list; any exception while looking up or
        // playing the track is ignored.
        try {
            ((AudioManagerPresenter) presenter).playMusic(adapter.getMusics().get(position).getPath());
        }catch (Exception e){

        }
    }

    /**
     * Satisfies the view interface by returning this activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }
    @BindView(R.id.cs)
    TextView mDelete;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;
}
