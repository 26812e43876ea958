/*
 * Shows a five-star rating dialog and routes the result: a score below five opens an email draft,
 * and five opens the app's store page. RatingManager is a lazily created singleton. Showing a
 * dialog clears hasPendingRating. Pressing feedback while a network is available records an
 * isRating flag in StorageStatsManager.
 */
package com.renritia.htne;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.ra.BaseRatingBar;
import com.renritia.htne.layout_pro.ra.ScaleRatingBar;

public class RatingManager {
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance.
	 */
	private static volatile RatingManager instance;
	
	public boolean hasPendingRating = false;

	private RatingManager() {
	}

	public static RatingManager getInstance() {
		if (instance == null) {
			synchronized (RatingManager.class) {
				if (instance == null) {
					instance = new RatingManager();
				}
			}
		}
		return instance;
	}
	
	public class RatingDialog extends Dialog {
		private ImageView emojiView;
		private ScaleRatingBar ratingBar;
		private TextView feedbackButton;

		/**
		 * Starts at 5, so pressing feedback without touching the stars takes the store path.
		 */
		private float rating = 5;
		private View closeButton;

		public RatingDialog(final Context context) {
			super(context, R.style.e9);
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			setContentView(R.layout.dm);
			setCanceledOnTouchOutside(false);

			emojiView = findViewById(R.id.fl);

			ratingBar = findViewById(R.id.l0);
			ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
				@Override
				public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
					RatingDialog.this.rating = rating;
					// Any score under five gets one emoji, and a full five gets the other.
					if (rating < 5) {
						emojiView.setImageResource(R.drawable.hc);
					} else {
						emojiView.setImageResource(R.drawable.he);
					}
				}
			});

			closeButton = findViewById(R.id.k7);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
			
			feedbackButton = findViewById(R.id.k8);
			feedbackButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a network the dialog stays open and nothing is recorded.
					if (!NetworkUtils.isNetworkAvailable()) {
						ToastUtils.show(R.string.eu);
					} else {
						if (rating < 5) {
							Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
							emailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.d5));

							try {
								context.startActivity(emailIntent);
								dismiss();
							} catch (Exception e) {
								dismiss();
								ErrorReporter.report(e);
							}
						} else {
							try {
								// Launched from the application context, which relies on the
								// new-task flag that buildMarketIntent sets; any exception shows a
								// toast and closes the dialog.
								LigApplication.getInstance().startActivity(
										buildMarketIntent(LigApplication.getInstance()));
								dismiss();
							} catch (Exception e) {
								ToastUtils.show(R.string.di);
								dismiss();
							}

						}

						// Runs after either branch, whether or not the launch succeeded.
						StorageStatsManager.getInstance().putBoolean("isRating", true);
					}
				}
			});
		}


		@Override
		public void show() {
			super.show();
			RatingManager.getInstance().markRated();
		}
	}
	
	
	public void showRatingDialog(Activity activity) {
		// Skips activities that are finishing, so no dialog is shown on a closing screen.
		if (!activity.isFinishing()) {
			new RatingDialog(activity).show();
		}
	}

	public void markRated() {
		hasPendingRating = false;
	}

	public Intent buildMarketIntent(Context context) {
		final String filterType = "details";
		final String pkg = context.getPackageName();
		final Uri marketUri = Uri.parse("http://market.android.com/" + filterType + "?id=" + pkg);
		final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

		// When the store app is installed, the intent is pinned to it. Otherwise it is returned
		// unpinned only if some activity can view a web URL, and null is returned if none can.
		if (VersionUtils.isPackageInstalled("com.android.vending")) {
			marketIntent.setPackage("com.android.vending");
		} else {
			final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
			ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
			if (resolveInfo == null) {
				return null;
			}
		}

		marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return marketIntent;
	}

}
