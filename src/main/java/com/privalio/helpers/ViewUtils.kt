/*
 * Top-level view helpers, exposed to Java under the class name ViewUtils. They set or load images
 * with Glide, route clicks through ThrottledAction, and change a view's horizontal bias or top
 * margin by editing its existing layout params.
 */
@file:JvmName("ViewUtils")

package com.privalio.helpers

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt

fun setImage(imageView: AppCompatImageView, drawable: Drawable) {
    imageView.setImageDrawable(drawable)
}

/**
 * A null url leaves the view as it is. Otherwise the image is loaded as a bitmap and
 * circle-cropped before it is shown.
 */
fun loadImage(view: AppCompatImageView, url: String?) {
    url?.let {
        Glide.with(view.context)
            .asBitmap()
            .apply(RequestOptions.circleCropTransform())
            .load(it)
            .into(view)
    }
}

fun loadImageView(v: ImageView, url: String?) {
    url?.let {
        Glide.with(v.context)
            .load(it)
            .into(v)
    }
}

fun setOnClickAction(v: View, method: () -> Unit) {
    v.setOnClickListener { view ->
        ThrottledAction().runThrottled(method)
    }
}

fun setConstraintBias(v: View, f: Float) {
    // The cast throws if the view's layout params are not ConstraintLayout params. Assigning the
    // params back to the view afterwards is what makes it request a layout with the new bias.
    val lp = v.layoutParams as ConstraintLayout.LayoutParams
    lp.horizontalBias = f
    v.layoutParams = lp
}

fun setTopMargin(v: View, f: Float) {
    // f is rounded to whole pixels, so 12.5 becomes 13 and 12.4 becomes 12. The left, right and
    // bottom margins keep their current values.
    var params = v.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, f.roundToInt(), params.rightMargin, params.bottomMargin)
    v.layoutParams = params
}
