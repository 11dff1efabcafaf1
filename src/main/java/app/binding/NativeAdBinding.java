/*
 * Finds the child views of a native ad layout and wraps them for the ad code to fill. bind looks
 * up ten ids in a fixed order and stops at the first one that is missing. If all are present, it
 * returns an instance holding the root, cast to NativeAdView, and six of the children. The other
 * four found views are checked only for presence and type, then dropped.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import stepup.walkingapp.pedometer.steptracker.R;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the other bindings here, it does not extend ViewDataBinding and keeps no dirty flags.
 */
public final class NativeAdBinding  {
	public final NativeAdView adView;
	public final AdChoicesView adChoicesView;
	public final ImageView mainImage;
	public final CircleImageView logoView;
	public final TextView callToActionText;
	public final TextView bodyText;
	public final TextView headlineText;

	public NativeAdBinding(NativeAdView adView, AdChoicesView adChoicesView, ImageView mainImage,
	                       CircleImageView logoView, TextView callToActionText, TextView bodyText,
	                       TextView headlineText) {
		this.adView = adView;
		this.adChoicesView = adChoicesView;
		this.mainImage = mainImage;
		this.logoView = logoView;
		this.callToActionText = callToActionText;
		this.bodyText = bodyText;
		this.headlineText = headlineText;
	}

	public static NativeAdBinding bind(View rootView) {
		// Every path that falls through to the throw below first sets this to the id of the first
		// view not found.
		int missingId;

		// If a view is found but has the wrong class, its cast throws ClassCastException instead
		// of taking the missing-view path.
		AdChoicesView adChoicesView = (AdChoicesView) ViewBindings.findChildViewById(rootView, R.id.adChoicesView);
		if (adChoicesView == null) {
			missingId = R.id.adChoicesView;
		} else {
			// head, like img_card, progress_layout and right_tracker_img, must exist with this
			// type, but the returned binding does not keep it.
			ConstraintLayout head = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.head);
			if (head == null) {
				missingId = R.id.head;
			} else {
				ImageView mainImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
				if (mainImage == null) {
					missingId = R.id.img;
				} else {
					CardView imgCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.img_card);
					if (imgCard == null) {
						missingId = R.id.img_card;
					} else {
						CircleImageView logoView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
						if (logoView == null) {
							missingId = R.id.logo;
						} else {
							ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.progress_layout);
							if (progressLayout == null) {
								missingId = R.id.progress_layout;
							} else {
								TextView rightTrackerImg = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_tracker_img);
								if (rightTrackerImg == null) {
									missingId = R.id.right_tracker_img;
								} else {
									TextView callToActionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_btn);
									if (callToActionText == null) {
										missingId = R.id.txt_btn;
									} else {
										TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_description);
										if (bodyText == null) {
											missingId = R.id.txt_description;
										} else {
											TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
											if (headlineText == null) {
												missingId = R.id.txt_title;
											} else {
												// The root itself must be a NativeAdView, or this
												// cast fails even after every child was found.
												return new NativeAdBinding(
														(NativeAdView) rootView, adChoicesView, mainImage, logoView,
														callToActionText, bodyText, headlineText
												);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example: if txt_btn is absent, the chain stops there, txt_description and txt_title are
		// never looked up, and the message names the txt_btn resource.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
	}
}
