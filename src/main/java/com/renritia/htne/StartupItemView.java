/*
 * Builds an item view with a 40dp icon over a one-line title in a vertical column. A small delete
 * button is pinned to the right and stays hidden until a caller shows it through getDelBtn. A
 * layout resource is inflated into the view first, and the column and button are added after it in
 * code. The public taskItem lets an item carry an intent and recent-task info.
 */
package com.renritia.htne;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StartupItemView extends BaseItemView {

  public StartupItemView(Context context) {
    this(context,null);
  }

  public StartupItemView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public StartupItemView(final Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // attachToRoot is true, so the inflated content becomes children of this view before the
    // column and button below.
    LayoutInflater.from(context).inflate(StyleResources.layout.angle_item_startup,this,true);
    LinearLayout root = new LinearLayout(getContext());
    LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    root.setLayoutParams(rootLayoutParams);
    root.setOrientation(LinearLayout.VERTICAL);

    itemIcon = new ImageView(getContext());
    titleView = new TextView(getContext());
    delButton = new ImageView(getContext());

    // A 20dp square aligned to the parent's right edge.
    RelativeLayout.LayoutParams delLayoutParams = new RelativeLayout.LayoutParams(
            DensityUtils.dpToPx(getContext(), 20f), DensityUtils.dpToPx(getContext(), 20f));
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 40f),
            DensityUtils.dpToPx(getContext(), 40f));
    // The title shares the icon's 40dp width, so longer text is cut to one line ending in an
    // ellipsis.
    LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 40f),
            ViewGroup.LayoutParams.WRAP_CONTENT);

    delButton.setImageResource(StyleResources.drawable.s1_icon_edit_delete);
    delLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
    delButton.setVisibility(View.GONE);

    root.addView(itemIcon,layoutParams);
    root.addView(titleView,titleLayoutParams);

    titleView.setTextColor(getResources().getColor(StyleResources.color.white));
    titleView.setGravity(Gravity.CENTER);
    titleView.setTextSize(10f);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    titleView.setSingleLine(true);

    this.addView(root);
    // Added after the column, so in default drawing order the button sits above it.
    this.addView(delButton,delLayoutParams);

  }

  @Override
  public void setTitle(String title) {
    titleView.setText(title);
  }

  @Override
  public void setItemIcon(Bitmap icon) {
    itemIcon.setImageBitmap(icon);
  }

  @Override
  public void setItemIconBackground(Drawable drawable) {
    // Sets the background behind the icon bitmap, not the bitmap itself.
    itemIcon.setBackgroundDrawable(drawable);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public View getDelBtn() {
    return delButton;
  }

  public static class TaskItem {
    /**
     * Plain holder whose public fields stay null until a caller fills them.
     */
    public Intent intent;
    public ActivityManager.RecentTaskInfo taskInfo;
  }

  private ImageView itemIcon;
  private TextView titleView;
  private ImageView delButton;
  public TaskItem taskItem;

  public void reset() {

  }
}
