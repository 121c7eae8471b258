/*
 * Applies a stored design theme to Android views. Colour strings are read from AdvocatePreference
 * on every call, parsed with Color.parseColor, and applied as text colours, colour filters, tint
 * lists or freshly built GradientDrawable backgrounds. Many methods share one normalisation: a
 * value without a leading '#' gets one, and several helpers prefix a two-digit alpha (E6, 80 or a
 * caller's value) to turn a six-digit colour into eight-digit ARGB. Composite methods for the
 * toolbar, input layouts and error messages call the smaller setters in a fixed order. A user
 * flagged as a sales rep with a non-empty stored user id gets fixed colours or drawables in place
 * of the stored design values, and remote images load through Glide with full disk caching.
 */
package com.meldelia.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

import com.meldelia.R
import com.meldelia.application.AdvocateApp
import com.meldelia.constants.AdvocatePreference
import com.meldelia.web.WebKeys.DesignAPIKeys
import com.meldelia.web.WebKeys.GetDesignAPIKeys
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.futuremind.recyclerviewfastscroll.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

object ComponentColor {

    /**
     * Chooses the screen background. When a non-blank background image value is stored, the app
     * check and the screen-size check choose between a bundled drawable and a Glide load of that
     * value, and sales reps with a user id otherwise get the sales-rep drawable. Without an image,
     * sales reps still get that drawable and everyone else gets a flat background colour.
     */
    fun setBackGroundImage(mContext: Context, ivBackgroundImage: ImageView) {
        val mPrimaryColor =
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_BACKGROUND_IMAGE.key, "")
        val userId =
            AdvocatePreference.getStringValue("user_id", "").toString()
        if (!mPrimaryColor.isNullOrBlank() && !mPrimaryColor.isNullOrEmpty()) {
            // This app check runs before the sales-rep check, so in that app a sales rep still
            // gets the bundled or downloaded image rather than the sales-rep drawable.
            if (AppConstants.isAppMHIRoofingCompany(mContext)) {
                if (AppConstants.checkAppScreenSize()) {
                    ivBackgroundImage.background =
                        ContextCompat.getDrawable(mContext, R.drawable.mhi_background)
                } else {
                    setImages(mPrimaryColor, mContext, ivBackgroundImage)
                }
            } else if (AdvocatePreference.getBooleanValue(
                    "isSalesRepUser",
                    false
                ) && userId.isNotEmpty()
            ) {
                ivBackgroundImage.background =
                    ContextCompat.getDrawable(mContext, R.drawable.salesrep_background)
            } else {
                setImages(mPrimaryColor, mContext, ivBackgroundImage)
            }
        } else {
            // Without a stored image, only the sales-rep check decides and the app-specific
            // drawable is never used.
            if (AdvocatePreference.getBooleanValue(
                    "isSalesRepUser",
                    false
                ) && userId.isNotEmpty()
            ) {
                ivBackgroundImage.background =
                    ContextCompat.getDrawable(mContext, R.drawable.salesrep_background)
            } else {
                // The stored background colour goes to parseColor unchanged, so it must already be
                // a valid '#' colour string.
                ivBackgroundImage.setBackgroundColor(
                    Color.parseColor(
                        AdvocatePreference.getStringValue(
                            GetDesignAPIKeys.APP_BACKGROUND_COLOR.key,
                            ""
                        )
                    )
                )
            }
        }

    }

    /**
     * mPrimaryColor here is the stored background image value, passed to Glide as its model.
     * into() sets the view's image content, not its background, so any background set earlier on
     * the view is left in place.
     */
    private fun setImages(mPrimaryColor: String?, mContext: Context, ivBackgroundImage: ImageView) {
        Glide
            .with(mContext)
            .load(mPrimaryColor)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ivBackgroundImage)
    }

    /**
     * Themes a shared toolbar layout. relBackground takes the toolbar colour, and the title,
     * ivAddReferral and textRight take the toolbar text colour. The title line parses the text
     * colour as stored, so it must already carry '#'. Only viewType 1 also loads the screen
     * background and the toolbar logo, and the background load needs a non-null ivBackgroundImage
     * because of the !! unless isShowChatMessageBackGround is false.
     */
    fun setNavigationBarTheme(
        navigationLayout: View,
        viewType: Int,
        mContext: Context,
        ivBackgroundImage: ImageView?,
        isShowChatMessageBackGround: Boolean = true
    ) {
        val mPrimaryColor =
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "")
        val mSecondaryColor =
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")!!
        navigationLayout.findViewById<ConstraintLayout>(R.id.relBackground).setBackgroundColor(
            Color.parseColor(mPrimaryColor)
        )
        navigationLayout.findViewById<TextView>(R.id.textTitle).setTextColor(
            Color.parseColor(mSecondaryColor)
        )
        // setTintColor reads the same toolbar text colour key itself and adds a missing '#'.
        setTintColor(navigationLayout.findViewById<ImageView>(R.id.imgBack))
        // setTextColor accepts a null view, so a layout without ivAddReferral or textRight is
        // skipped instead of failing.
        setTextColor(navigationLayout.findViewById(R.id.ivAddReferral), mSecondaryColor)
        setTextColor(navigationLayout.findViewById(R.id.textRight), mSecondaryColor)
        if (viewType == 1) {
            if (isShowChatMessageBackGround) {
                setBackGroundImage(mContext, ivBackgroundImage!!)
            }
            setToolBarLogo(
                mContext,
                navigationLayout.findViewById(R.id.imgLogo),
                navigationLayout.findViewById(R.id.imgProgress)
            )
        }
    }

    /**
     * Hides textRight in both cases: true makes it INVISIBLE so it still takes its layout space,
     * and false makes it GONE so the space collapses.
     */
    fun setNavigationRightSideView(navigationLayout: View, isVisible: Boolean = false) {
        if (isVisible) {
            navigationLayout.findViewById<TextView>(R.id.textRight).visibility =
                View.INVISIBLE
        } else {
            navigationLayout.findViewById<TextView>(R.id.textRight).visibility = View.GONE
        }
    }

    /**
     * toolbarColor goes to parseColor unchanged, so it needs a leading '#'.
     */
    fun setToolbarBackGroundColor(relbackground: View, toolbarColor: String) {
        relbackground.setBackgroundColor(Color.parseColor(toolbarColor))
    }

    /**
     * Chat variant of setNavigationBarTheme: the whole navigationLayout takes the toolbar colour,
     * and the username and typing-username labels take the toolbar text colour. There is no flag
     * to skip the background, so viewType 1 always loads it and needs a non-null
     * ivBackgroundImage, then loads the logo into the chat icon with its progress bar.
     */
    fun setChatNavigationBarTheme(
        navigationLayout: View,
        viewType: Int,
        mContext: Context,
        ivBackgroundImage: ImageView?
    ) {
        val mPrimaryColor =
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, "")
        val mSecondaryColor =
            AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")!!
        navigationLayout.setBackgroundColor(
            Color.parseColor(mPrimaryColor)
        )
        navigationLayout.findViewById<TextView>(R.id.tv_chat_room_username).setTextColor(
            Color.parseColor(mSecondaryColor)
        )
        navigationLayout.findViewById<TextView>(R.id.tv_chat_room_typing_username).setTextColor(
            Color.parseColor(mSecondaryColor)
        )
        setTintColor(navigationLayout.findViewById<ImageView>(R.id.iv_back_press))
        if (viewType == 1) {
            setBackGroundImage(mContext, ivBackgroundImage!!)
            setToolBarLogo(
                mContext,
                navigationLayout.findViewById(R.id.iv_app_icon),
                navigationLayout.findViewById(R.id.pb_chat_room_icon_progress_bar)
            )
        }
    }


    /**
     * The logo value is read from the "app_toolbar_logo" preference twice, once for the check and
     * once for Glide. While it loads, the logo is INVISIBLE (keeping its space) and the progress
     * bar is visible. With no stored logo, both views are GONE.
     */
    fun setToolBarLogo(context: Context, imgLogo: ImageView, progressBar: ProgressBar) {
        if (AdvocatePreference.getStringValue(
                "app_toolbar_logo",
                ""
            ) != "".toString()
        ) {
            imgLogo.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
            Glide
                .with(context)
                .load(
                    AdvocatePreference.getStringValue(
                        "app_toolbar_logo",
                        ""
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    // Hides the progress bar once loading has finished
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        // Returning false lets Glide go on to handle the failure on the target
                        // itself. The logo stays INVISIBLE after a failure, so only the spinner
                        // disappears.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        imgLogo.visibility = View.VISIBLE
                        // Returning false lets Glide still place the drawable into imgLogo, so
                        // this callback only switches visibility.
                        return false
                    }
                })
                .into(imgLogo)
        } else {
            imgLogo.visibility = View.GONE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Tints the icon with the toolbar text colour and adds '#' when the stored value lacks it, so
     * "1A2B3C" becomes "#1A2B3C". The value must be non-empty because substring(0, 1) needs one
     * character.
     */
    fun setTintColor(view: ImageView) {
        val color = AdvocatePreference.getStringValue(
            GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
            ""
        )
        if (color?.substring(0, 1) == "#") {
            view.setColorFilter(Color.parseColor(color))
        } else {
            view.setColorFilter(Color.parseColor("#$color"))
        }
    }

    /**
     * Same normalisation as setTintColor, but the colour is the app text colour under
     * DesignAPIKeys.
     */
    fun setErrorTintColor(view: ImageView) {
        val color = AdvocatePreference.getStringValue(DesignAPIKeys.APP_TEXT_COLOR.key, "")
        if (color?.substring(0, 1) == "#") {
            view.setColorFilter(Color.parseColor(color))
        } else {
            view.setColorFilter(Color.parseColor("#$color"))
        }
    }

    /**
     * Same normalisation as setTintColor, using the stored left-menu text colour.
     */
    fun setLeftMenuTintColor(view: ImageView) {
        val color = AdvocatePreference.getStringValue(
            DesignAPIKeys.APP_LEFT_MENU_TEXT_COLOR.key,
            ""
        )
        if (color?.substring(0, 1) == "#") {
            view.setColorFilter(Color.parseColor(color))
        } else {
            view.setColorFilter(Color.parseColor("#$color"))
        }
    }

    /**
     * Tints with the button colour. The preference is read once for the check and again inside
     * each branch, and the !! throws when the stored value is null.
     */
    fun selectedImageTintColor(imageView: ImageView) {
        val color = AdvocatePreference.getStringValue(
            GetDesignAPIKeys.APP_BUTTON_COLOR.key,
            ""
        )!!
        if (color.substring(0, 1) == "#") {
            imageView.setColorFilter(
                Color.parseColor(
                    AdvocatePreference.getStringValue(
                        GetDesignAPIKeys.APP_BUTTON_COLOR.key,
                        ""
                    )!!
                )
            )
        } else {
            imageView.setColorFilter(
                Color.parseColor(
                    "#" + AdvocatePreference.getStringValue(
                        GetDesignAPIKeys.APP_BUTTON_COLOR.key,
                        ""
                    )!!
                )
            )
        }
    }

    /**
     * A null view is ignored. A value of two characters or fewer falls back to black, so "#1"
     * gives "#000000". A longer value gets a '#' if it lacks one, so "1A2B3C" and "#1A2B3C" give
     * the same colour.
     */
    fun setTextColor(view: TextView?, color: String) {
        if (view != null) {
            if (color.length > 2) {
                if (color.substring(0, 1) == "#") {
                    view.setTextColor(Color.parseColor(color))
                } else {
                    view.setTextColor(Color.parseColor("#$color"))
                }
            } else {
                view.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    /**
     * Follows the same length and '#' rules as setTextColor. The hint colour changes only on the
     * branch that adds '#' and on the black fallback, so a value that already starts with '#'
     * leaves the hint as it was.
     */
    fun setEditTextColor(view: EditText, color: String) {
        if (color.length > 2) {
            if (color.substring(0, 1) == "#") {
                view.setTextColor(Color.parseColor(color))
            } else {
                view.setTextColor(Color.parseColor("#$color"))
                view.setHintTextColor(Color.parseColor("#$color"))
            }
        } else {
            view.setTextColor(Color.parseColor("#000000"))
            view.setHintTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * NOTE: this method will call when use button or TextView for button
     */
    fun setButtonBorderDrawable(button: View, radius:Float = 10f, invert:Boolean = false) {
        // Builds a new rounded drawable on each call. With invert false, the fill is the button
        // colour and the 1 px stroke is the button text colour, and invert true swaps the two.
        // radius is in pixels and defaults to 10.
        val shapeDrawable = GradientDrawable()
        val mColorPrimary =
            if (!invert) AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_BUTTON_COLOR.key, "")
            else AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")
        val mColorSecondary =
            if (invert) AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_BUTTON_COLOR.key, "")
            else AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, "")
        shapeDrawable.cornerRadius = radius
        shapeDrawable.setStroke(1, Color.parseColor(mColorSecondary))
        shapeDrawable.setColor(Color.parseColor(mColorPrimary))
        button.background = shapeDrawable
    }

    /**
     * NOTE: this method will call when use button or TextView for button
     */
    fun setButtonBorderToolbarDrawable(button: View) {
        // The fill and the 1 px stroke both use the toolbar colour, so the border merges into the
        // fill. Corners are 30 px.
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius = 30f
        shapeDrawable.setStroke(
            1, Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_TOOLBAR_COLOR.key,
                    ""
                )
            )
        )
        shapeDrawable.setColor(
            Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_TOOLBAR_COLOR.key,
                    "#00000000"
                )
            )
        )
        button.background = shapeDrawable
    }

    /**
     * NOTE: this method will call when use button or TextView for button
     */
    fun setButtonBorderOnlyDrawable(button: View) {
        // A white fill with a 2 px button-colour stroke and 10 px corners gives an outlined
        // button.
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius = 10f
        shapeDrawable.setStroke(
            2, Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_BUTTON_COLOR.key,
                    ""
                )
            )
        )
        shapeDrawable.setColor(Color.parseColor("#ffffff"))
        button.background = shapeDrawable
    }

    /**
     * An oval of imageSize by imageSize pixels with a 2 px ring in the toolbar text colour. No
     * fill is set, so the view's own content shows inside.
     */
    fun setProfileImageBorderDrawable(button: View, imageSize: Int) {
        val shapeDrawable = GradientDrawable()
        val color = AdvocatePreference.getStringValue(
            GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
            ""
        )
        shapeDrawable.shape = GradientDrawable.OVAL
        shapeDrawable.setSize(imageSize, imageSize)
        shapeDrawable.setStroke(2, Color.parseColor(color))
        button.background = shapeDrawable
    }

    /**
     * An oval sized from the _55sdp dimension with a 3 px black ring. mContext is used only to
     * resolve that dimension.
     */
    fun setRoundedBorderDrawable(button: View, mContext: Context) {
        val shapeDrawable = GradientDrawable()
        val dimenSize =
            mContext.resources.getDimensionPixelOffset(R.dimen._55sdp)
        shapeDrawable.shape = GradientDrawable.OVAL
        shapeDrawable.setSize(dimenSize, dimenSize)
        shapeDrawable.setStroke(
            3, Color.parseColor("#000000")
        )
        button.background = shapeDrawable
    }

    /**
     * A rectangle whose corner radius comes from _4sdp. Rating views get a 2 px stroke in the
     * toolbar text colour and all others a 1 px grey stroke. The fill is the caller's color, which
     * must already carry '#'.
     */
    fun setDialogButtonRoundedBorderDrawable(
        button: View,
        mContext: Context,
        color: String,
        isRatingView: Boolean = false
    ) {
        val shapeDrawable = GradientDrawable()
        val dimenSize =
            mContext.resources.getDimensionPixelOffset(R.dimen._4sdp)
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        shapeDrawable.cornerRadius = dimenSize.toFloat()
        if (isRatingView) {
            shapeDrawable.setStroke(
                2, Color.parseColor(
                    AdvocatePreference.getStringValue(
                        GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                        ""
                    )
                )
            )
        } else {
            shapeDrawable.setStroke(
                1, Color.parseColor("#cdcdcd")
            )
        }
        shapeDrawable.setColor(ColorStateList.valueOf(Color.parseColor(color)))
        button.background = shapeDrawable
    }

    /**
     * Uses lineColor with the E6 alpha as the underline tint, so a stored "#1A2B3C" gives
     * "#E61A2B3C".
     */
    fun setEditTextTintLineColor(editText: EditText) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(this.lineColor)
            )
        )
        editText.backgroundTintList = colorState
    }

    /**
     * Applies the colour exactly as given, without the E6 alpha that the one-argument underline
     * setter adds.
     */
    private fun setEditTextTintLineErrorColor(editText: EditText, color: String) {
        val colorState = ColorStateList.valueOf(Color.parseColor(color))
        editText.backgroundTintList = colorState
    }

    /**
     * When selectedView is null or not a TextView, the as? cast gives null and nothing changes.
     */
    private fun setSpinnerTintLineErrorColor(spinner: Spinner, color: String) {
        val spinnerText = spinner.selectedView as? TextView
        val colorInt: Int = Color.parseColor(color)
        spinnerText?.setTextColor(colorInt)
        spinnerText?.setHintTextColor(colorInt)
    }

    /**
     * Public entry point that forwards to the raw setter, so the given colour is not
     * alpha-prefixed as in the one-argument overload.
     */
    fun setEditTextTintLineColor(editText: EditText, color: String) {
        setEditTextTintLineErrorColor(editText, color)
    }

    /**
     * Sets the AppCompat support tint list rather than the platform backgroundTintList.
     */
    private fun setTextInputLayoutTintLineErrorColor(editText: TextInputEditText, color: String) {
        val colorState = ColorStateList.valueOf(Color.parseColor(color))
        editText.supportBackgroundTintList = colorState
    }

    /**
     * Tints the spinner's own background with the raw colour.
     */
    private fun setSpinnerLayoutTintLineErrorColor(spinner: Spinner, color: String) {
        val colorState = ColorStateList.valueOf(Color.parseColor(color))
        spinner.backgroundTintList = colorState
    }

    /**
     * Forwards to the private setter, so the colour is applied raw.
     */
    fun setTextInputLayoutTintLineColor(editText: TextInputEditText, color: String) {
        setTextInputLayoutTintLineErrorColor(editText, color)
    }

    /**
     * Sets the layout's default hint colour to the raw colour.
     */
    private fun setTextInputLayoutDefaultErrorHintTextColor(editText: TextInputLayout, color: String) {
        val colorState = ColorStateList.valueOf(Color.parseColor(color))
        editText.defaultHintTextColor = colorState
    }

    /**
     * The text colour is getSalesRepTextColor with the E6 alpha: a sales rep gets the fixed colour
     * and everyone else the stored text colour, neither fully opaque.
     */
    fun setEditTextColor(editText: EditText) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(getSalesRepTextColor())
            )
        )
        editText.setTextColor(colorState)
    }

    /**
     * Uses the same E6 lineColor as setEditTextTintLineColor but through the support tint list.
     * setDefaultColor calls both, so the colour shows through either tint path.
     */
    fun setTextInputLayoutTintLineColor(editText: TextInputEditText) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(setEditTextLineColor(lineColor))
        )
        editText.supportBackgroundTintList = colorState
    }

    /**
     * Spinner counterpart of setEditTextColor, but without the E6 alpha. Nothing happens when
     * selectedView is not a TextView.
     */
    fun setSpinnerTextColor(spinner: Spinner) {
        val spinnerText = spinner.selectedView as? TextView
        val colorInt: Int = Color.parseColor(getSalesRepTextColor())
        spinnerText?.setTextColor(colorInt)
        spinnerText?.setHintTextColor(colorInt)
    }

    /**
     * The spinner underline tint uses the same E6 lineColor as the edit-text setters.
     */
    fun setSpinnerLayoutTintLineColor(spinner: Spinner) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(lineColor)
            )
        )
        spinner.backgroundTintList = colorState
    }

    /**
     * The E6 text colour is used for both the resting hint and the password visibility toggle, so
     * the two match.
     */
    fun setTextInputLayoutDefaulHintTextColor(editText: TextInputLayout) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(getSalesRepTextColor())
            )
        )
        editText.defaultHintTextColor = colorState
        editText.setPasswordVisibilityToggleTintList(colorState)
    }

    /**
     * The end icon takes the E6 lineColor, the same colour as the underline.
     */
    fun setTextInputLayoutEndIconColor(editText: TextInputLayout) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(setEditTextLineColor(lineColor))
        )
        editText.setEndIconTintList(colorState)
    }

    /**
     * Restores the normal look after setErrorMessages. Both parameters must be non-null because
     * the !! throws otherwise. The underline is re-tinted through both tint paths, the hint colour
     * is reset, and the hint text is replaced with message.
     */
    fun setDefaultColor(
        edNewLoginUsername: TextInputEditText?,
        tilLoginUsername: TextInputLayout?,
        message: String
    ) {
        setEditTextTintLineColor(edNewLoginUsername!!)
        setTextInputLayoutTintLineColor(edNewLoginUsername)
        setTextInputLayoutDefaulHintTextColor(tilLoginUsername!!)
        tilLoginUsername.hint = message
    }

    /**
     * Spinner version of setDefaultColor. A null textInputLayout only skips the hint text.
     */
    fun setSpinnerDefaultColor(spinner: Spinner, textInputLayout: TextInputLayout?, message: String) {
        setSpinnerTextColor(spinner)
        setSpinnerLayoutTintLineColor(spinner)
        textInputLayout?.hint = message
    }

    // Prefixes the colour with an E6 alpha channel
    private fun setEditTextLineColor(color: String): String {
        // A value without '#' gets one first, so removeFirstChar strips the same character either
        // way and both "1A2B3C" and "#1A2B3C" become "#E61A2B3C". The input must be non-empty and
        // six hex digits for parseColor to accept the result.
        return if (color.substring(0, 1) == "#") {
            "#E6" + removeFirstChar(color)
        } else {
            "#E6" + removeFirstChar("#$color")
        }
    }

    /**
     * An empty string makes substring(1) throw StringIndexOutOfBoundsException.
     */
    private fun removeFirstChar(s: String): String {
        return s.substring(1)
    }

    /**
     * Same length and '#' rules as setTextColor, applied as a flat background colour.
     */
    fun setBackgroundColor(view: View, color: String) {
        if (color.length > 2) {
            if (color.substring(0, 1) == "#") {
                view.setBackgroundColor(Color.parseColor(color))
            } else {
                view.setBackgroundColor(Color.parseColor("#$color"))
            }
        } else {
            view.setBackgroundColor(Color.parseColor("#000000"))
        }
    }

    /**
     * Builds a rounded drawable (radius in pixels, default 10) filled with the normalised colour,
     * or with black when the value has two characters or fewer.
     */
    fun setRoundedBackgroundColor(view: View, color: String, rounded: Float = 10f) {
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius = rounded
        val colorPrimary : Int = if (color.length > 2) {
            if (color.substring(0, 1) == "#") {
                Color.parseColor(color)
            } else {
                Color.parseColor("#$color")
            }
        } else {
            Color.parseColor("#000000")
        }
       shapeDrawable.setColor(colorPrimary)
       view.background = shapeDrawable
    }

    /**
     * Shows an error by turning the hint into errorMessage and colouring the underline, the
     * support tint and the hint with colorCode, unless the stored company code or package name
     * maps to an override. The override lookup runs once per setter and re-reads the company code
     * each time. A null textInputLayout skips the hint changes, leaving only the underline
     * coloured.
     */
    fun setErrorMessages(editText: TextInputEditText, textInputLayout: TextInputLayout?, errorMessage:String,colorCode: String) {
        setEditTextTintLineErrorColor(editText, checkErrorMessageColorWithBackgroundColor(colorCode))
        setTextInputLayoutTintLineErrorColor(editText, checkErrorMessageColorWithBackgroundColor(colorCode))
        textInputLayout?.let {
            it.hint = errorMessage
            setTextInputLayoutDefaultErrorHintTextColor(it, checkErrorMessageColorWithBackgroundColor(colorCode))
        }
    }

    /**
     * Spinner version of setErrorMessages: the selected item's text and the spinner's background
     * tint take the error colour.
     */
    fun setSpinnerErrorMessages(
        spinner: Spinner,
        textInputLayout: TextInputLayout?,
        errorMessage: String,
        colorCode: String
    ) {
        setSpinnerTintLineErrorColor(spinner, checkErrorMessageColorWithBackgroundColor(colorCode))
        setSpinnerLayoutTintLineErrorColor(spinner, checkErrorMessageColorWithBackgroundColor(colorCode))
        textInputLayout?.let {
            it.hint = errorMessage
            setTextInputLayoutDefaultErrorHintTextColor(it, checkErrorMessageColorWithBackgroundColor(colorCode))
        }
    }

    /**
     * Runs five setters in order: text, hint, the underline through both tint paths, then the
     * layout's resting hint. All colours come from getSalesRepTextColor or lineColor with the E6
     * alpha.
     */
    fun setInputTextLayoutAndInputEditLayout(editText: TextInputEditText, textInputLayout: TextInputLayout) {
        setEditTextColor(editText)
        setEditTextHintColor(editText)
        setEditTextTintLineColor(editText)
        setTextInputLayoutTintLineColor(editText)
        setTextInputLayoutDefaulHintTextColor(textInputLayout)
    }

    /**
     * Colours are applied first, then typefaceMedium goes to the typed text and typefaceRegular to
     * the layout.
     */
    fun setInputTextLayoutAndInputEditLayoutTypeface(editText: TextInputEditText,
                                                     textInputLayout: TextInputLayout,
                                                     typefaceMedium: Typeface,
                                                     typefaceRegular: Typeface) {
        setInputTextLayoutAndInputEditLayout(editText, textInputLayout)
        editText.typeface = typefaceMedium
        textInputLayout.typeface = typefaceRegular
    }

    /**
     * The hint takes the same E6-prefixed text colour as the typed text, so the two match.
     */
    private fun setEditTextHintColor(editText: TextInputEditText) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(getSalesRepTextColor())
            )
        )
        editText.setHintTextColor(colorState)
    }

    /**
     * color is parsed raw on the first line, so it must already start with '#'. The search icon is
     * tinted with SRC_IN, which keeps the icon's shape and replaces its pixels with the colour,
     * and is placed on the left. The underline tint is then set to the same colour.
     */
    fun setSearchViewTextColor(mContext: Context, editText: EditText, color: String) {
        editText.setHintTextColor(Color.parseColor(color))
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.search_icon)
        drawable?.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        // With a '#'-prefixed colour this sets only the text colour and leaves the hint colour set
        // above.
        setEditTextColor(editText, color)
        editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        val colorState = ColorStateList.valueOf(Color.parseColor(color))
        editText.backgroundTintList = colorState
    }

    /**
     * Same as setEditTextLineColor but with alpha 80: "1A2B3C" or "#1A2B3C" becomes "#801A2B3C".
     */
    fun setTabNormalTextColor(color: String): String {
        return if (color.substring(0, 1) == "#") {
            "#80" + removeFirstChar(color)
        } else {
            "#80" + removeFirstChar("#$color")
        }
    }

    /**
     * gradient is a two-digit alpha placed before the colour digits, so ("#1A2B3C", "40") gives
     * "#401A2B3C".
     */
    fun getGradientColor(color: String, gradient: String): String {
        return if (color.substring(0, 1) == "#") {
            "#$gradient${removeFirstChar(color)}"
        } else {
            "#$gradient${removeFirstChar("#$color")}"
        }
    }

    /**
     * An oval sized from _30sdp and filled with backGroundColor, which needs a leading '#'.
     */
    fun setCircleBackGround(backGroundColor: String, ivImageView: View, mContext: Context) {
        val size = mContext.resources.getDimensionPixelSize(R.dimen._30sdp)
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setSize(size, size)
        shape.setColor(Color.parseColor(backGroundColor))
        ivImageView.background = shape
    }

    /**
     * No size is set, so the oval stretches to the view's bounds.
     */
    fun setCircleBottomBackground(ivBackgroundImage: View, backGroundColor: String) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setColor(Color.parseColor(backGroundColor))
        ivBackgroundImage.background = shape
    }

    /**
     * Same length and '#' rules as setTextColor, applied as a colour filter on the image.
     */
    fun setTextViewTextColor(view: ImageView, color: String) {
        if (color.length > 2) {
            if (color.substring(0, 1) == "#") {
                view.setColorFilter(Color.parseColor(color))
            } else {
                view.setColorFilter(Color.parseColor("#$color"))
            }
        } else {
            view.setColorFilter(Color.parseColor("#000000"))
        }
    }

    /**
     * A rounded rectangle filled with color, using dimensionPixelOffset as the corner radius in
     * pixels.
     */
    fun setBottomMenuBackgroundColor(view: View, color: String, dimensionPixelOffset: Int) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = dimensionPixelOffset.toFloat()
        shape.setColor(Color.parseColor(color))
        view.background = shape
    }

    /**
     * A square-cornered 2 px outline with no fill, so the inside is transparent.
     */
    fun setEditTextBoarderLayoutColor(editText: View, color: String) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setStroke(2, Color.parseColor(color))
        editText.background = shape
    }

    /**
     * Same outline as setEditTextBoarderLayoutColor, plus a white fill and 10 px corners.
     */
    fun setEditTextBoarderLayoutColorRounded(editText: View, color: String) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setStroke(2, Color.parseColor(color))
        shape.setColor(Color.parseColor("#ffffff"))
        shape.cornerRadius = 10f
        editText.background = shape
    }

    /**
     * Same as setEditTextBoarderLayoutColor but with 10 px corners. The shape stays a rectangle.
     */
    fun setEditTextBoarderOvalLayoutColor(editText: View, color: String) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = 10f
        shape.setStroke(2, Color.parseColor(color))
        editText.background = shape
    }


    /**
     * NOTE: this method will call when use button or TextView for button
     */
    fun setSelectedButtonBorderDrawable(button: View) {
        // The fill and the 3 px stroke both use the button text colour, with 10 px corners.
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius = 10f
        shapeDrawable.setStroke(
            3, Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                    ""
                )
            )
        )
        shapeDrawable.setColor(
            Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                    "#00000000"
                )
            )
        )
        button.background = shapeDrawable
    }

    /**
     * NOTE: this method will call when use button or TextView for button
     */
    fun setSegmentBackgroundDrawable(button: View) {
        // The fill and the 4 px stroke both use the tab colour. No corner radius is set, so
        // corners are square.
        val shapeDrawable = GradientDrawable()
        shapeDrawable.setStroke(
            4, Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_TAB_COLOR.key,
                    ""
                )
            )
        )
        shapeDrawable.setColor(
            Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_TAB_COLOR.key,
                    "#00000000"
                )
            )
        )
        button.background = shapeDrawable
    }

    /**
     * errorType 1 is the normal state: the labels take getSalesRepTextColor and the bottom line
     * takes lineColor. Any other value, including the default 0, is the error state: all three
     * views take red unless the company override changes it, so an unmatched company code keeps
     * "#ff0000".
     */
    fun setUploadDocumentColor(
        tvAddAttachmentView: TextView,
        tvAttachmentMessage: TextView,
        tvAttachmentBottomLine: TextView,
        errorType: Int = 0,
    ) {
        if (errorType == 1) {
            setTextColor(tvAddAttachmentView, getSalesRepTextColor())
            setTextColor(tvAttachmentMessage, getSalesRepTextColor())
            // lineColor is parsed raw here, without the E6 alpha the input setters add.
            tvAttachmentBottomLine.setBackgroundColor(Color.parseColor(lineColor))
        } else {
            setTextColor(tvAddAttachmentView, checkErrorMessageColorWithBackgroundColor("#ff0000"))
            setTextColor(tvAttachmentMessage, checkErrorMessageColorWithBackgroundColor("#ff0000"))
            tvAttachmentBottomLine.setBackgroundColor(Color.parseColor(checkErrorMessageColorWithBackgroundColor("#ff0000")))
        }
    }

    /**
     * Declared inside the object, so this extension can be called only where ComponentColor is in
     * scope as a receiver, as inside with(ComponentColor).
     */
    fun TextView.setTextColorReSeller(key: String) {
        this.setTextColor(Color.parseColor(key))
    }

    @JvmName("setTextColorReSellerOf")
    fun setTextColorReSeller(view: TextView, key: String) = view.setTextColorReSeller(key)

    /**
     * A 2 px outline with 10 px corners and no fill.
     */
    fun setSpinnerBackgroundColor(button: View, color: String) {
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius = 10f
        shapeDrawable.setStroke(
            2, Color.parseColor(color)
        )
        button.background = shapeDrawable
    }

    /**
     * Like setInputTextLayoutAndInputEditLayout, but the text and hint colours come straight from
     * the stored app text colour with no sales-rep branch. The underline comes from the text-box
     * colour under GetDesignAPIKeys.
     */
    fun setInputTextLayoutAndAutoCompleteTextViewLayout(editText: AppCompatAutoCompleteTextView, textInputLayout: TextInputLayout) {
        setAutoCompleteTextViewColor(editText)
        setAutoCompleteTextViewHintColor(editText)
        setAutoCompleteTextViewTintLineColor(editText)
        setTextInputLayoutDefaulHintTextColor(textInputLayout)
    }

    /**
     * The hint uses the app text colour with the E6 alpha, and the !! throws if the stored value
     * is null.
     */
    private fun setAutoCompleteTextViewHintColor(editText: AppCompatAutoCompleteTextView) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(
                    AdvocatePreference.getStringValue(DesignAPIKeys.APP_TEXT_COLOR.key, "")!!
                )
            )
        )
        editText.setHintTextColor(colorState)
    }

    /**
     * The typed text uses the same E6-prefixed app text colour as the hint.
     */
    private fun setAutoCompleteTextViewColor(editText: AppCompatAutoCompleteTextView) {
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(AdvocatePreference.getStringValue(DesignAPIKeys.APP_TEXT_COLOR.key, "")!!)
            )
        )
        editText.setTextColor(colorState)
    }

    /**
     * The underline takes the stored text-box colour with the E6 alpha through the support tint
     * list.
     */
    private fun setAutoCompleteTextViewTintLineColor(editText: AppCompatAutoCompleteTextView) {
        val mEditTextUnderLineColor = AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, "")!!
        val colorState = ColorStateList.valueOf(
            Color.parseColor(
                setEditTextLineColor(mEditTextUnderLineColor)
            )
        )
        editText.supportBackgroundTintList = colorState
    }

    // Overrides the error colour for specific apps and company codes
    private fun checkErrorMessageColorWithBackgroundColor(errorColorInput:String):String {
        // The when takes the first matching branch: the listed package names or company codes each
        // map to one fixed colour, and any other case returns the input unchanged. The caller's
        // colour therefore applies only when nothing matches.
        var errorColor = errorColorInput
        // The !! throws if no company code value is returned.
        val companyCode = AdvocatePreference.getStringValue(DesignAPIKeys.COMPANY_CODE.key, "")!!
        when {
            AdvocateApp.meldeliaAppApplicationContext.packageName == "com.example.tenanta" ||
                    companyCode == "87493" ||
                    AdvocateApp.meldeliaAppApplicationContext.packageName == "com.example.tenantb" ||
                    companyCode == "88701" ||
                    AdvocateApp.meldeliaAppApplicationContext.packageName == "com.example.tenantc" ||
                    companyCode == "31859" || companyCode == "47531" || companyCode == "27217" -> {
                errorColor = "#FFFF00"
            }
            AdvocateApp.meldeliaAppApplicationContext.packageName == "com.example.tenantd" ||
                    companyCode == "44814" -> {
                errorColor = "#0000FF"
            }
            companyCode == "59328" -> {
                errorColor = "#000000"
            }
        }
        return errorColor
    }

    /**
     * NOTE: this method will call when use button or TextView for button
     */
    fun setDialogRoundedBorderLikeiOSDrawable(button: View, mContext: Context, color: String) {
        // A rectangle with _2sdp corners, a 2 px stroke in the toolbar text colour and the
        // caller's fill colour, which must carry '#'.
        val shapeDrawable = GradientDrawable()
        val dimenSizeRadius = mContext.resources.getDimensionPixelOffset(R.dimen._2sdp)
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        shapeDrawable.cornerRadius = dimenSizeRadius.toFloat()
        shapeDrawable.setStroke(
            2, Color.parseColor(
                AdvocatePreference.getStringValue(
                    GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                    ""
                )
            )
        )
        shapeDrawable.setColor(ColorStateList.valueOf(Color.parseColor(color)))
        button.background = shapeDrawable
    }

    /**
     * Wraps the view's existing background with DrawableCompat so the tint applies across API
     * levels. mutate() gives this view its own drawable state, so the tint does not spread to
     * other views that share the same drawable. The wrapped drawable is then set back as the
     * background through the library helper. The view must already have a background.
     */
    fun setBackgroundTint(view: View, color: Int) {
        val unwrappedDrawable = view.background
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
        DrawableCompat.setTint(wrappedDrawable.mutate(), color)
        Utils.setBackground(view, wrappedDrawable)
    }

    /**
     * Tints the view's existing background with the stored text-box colour plus the E6 alpha.
     */
    fun setSpinnerLayout(view: View) {
        val mEditTextUnderLineColor = AdvocatePreference.getStringValue(GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, "")!!
        val color = Color.parseColor(setEditTextLineColor(mEditTextUnderLineColor))
        setBackgroundTint(view, color)
    }

    /**
     * Same as setSpinnerLayout, but with a caller-supplied colour that gets the E6 alpha.
     */
    fun setSpinnerLayoutAndColors(view: Spinner, bgColorStr: String) {
        val color = Color.parseColor(setEditTextLineColor(bgColorStr))
        setBackgroundTint(view, color)
    }

    /**
     * Rebuilds the card background as a rectangle with the card's own radius, filled with bgColor.
     * Only fills with luminance above 0.95, such as white at 1.0, get a 1 px borderColor stroke,
     * so pale cards get an outline.
     */
    fun setTabletBgActive(card: CardView, bgColor: String, borderColor: String) {
        val cornerRadius = card.radius
        val luminance = ColorUtils.calculateLuminance(Color.parseColor(bgColor))
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = cornerRadius
        if (luminance > 0.95f) {
            shape.setStroke(1, Color.parseColor(borderColor))
        }
        shape.color = ColorStateList.valueOf(Color.parseColor(bgColor))
        card.background = shape
    }

    /**
     * Sales reps with a user id get a fixed colour, or the stored labels colour when labelsColor
     * is true. Everyone else gets the stored app text colour. Both lookups default to "#ffffff".
     */
    fun getSalesRepTextColor(labelsColor: Boolean = false): String {
        val userId = AdvocatePreference.getStringValue("user_id", "").toString()
        val isSalesRepUser = AdvocatePreference.getBooleanValue("isSalesRepUser", false)
        return if (isSalesRepUser && userId.isNotEmpty()
        ) {
            if (!labelsColor) {
                "#152035"
            } else {
                AdvocatePreference.getStringValue("sales_rep_app_labels_text_color", "#ffffff")!!
            }
        } else {
            AdvocatePreference.getStringValue(DesignAPIKeys.APP_TEXT_COLOR.key, "#ffffff")!!
        }
    }

    /**
     * Computed on every read rather than cached, so it follows the current user and preferences.
     * Sales reps with a user id get a fixed colour and everyone else the stored text-box colour.
     */
    private val lineColor: String
        get() {
            val userId = AdvocatePreference.getStringValue("user_id", "").toString()
            val isSalesRepUser = AdvocatePreference.getBooleanValue("isSalesRepUser", false)
            return if (isSalesRepUser && userId.isNotEmpty()
            ) {
                "#BBB3C8"
            } else {
                AdvocatePreference.getStringValue(DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, "")!!
            }
        }

    /**
     * Moves each channel 30% of the way towards 255, so red 100 becomes 100 + 155 × 0.3 = 146.5,
     * truncated to 146. Color.rgb returns an opaque colour, so any alpha in the input is dropped.
     */
    fun brightenColor(color: Int): Int {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)

        val factor = 0.3f
        val newR = (r + (255 - r) * factor).toInt()
        val newG = (g + (255 - g) * factor).toInt()
        val newB = (b + (255 - b) * factor).toInt()

        return Color.rgb(newR, newG, newB)
    }

    /**
     * compoundDrawables holds the left, top, right and bottom slots, and empty slots are null and
     * skipped. SRC_ATOP paints the colour over the drawable's visible pixels only. colorString is
     * parsed once per drawable and must start with '#'.
     */
    fun tintViewDrawable(view: Button, colorString: String) {
        for (drawable in view.compoundDrawables) {
            drawable?.setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Colours the referral and extra-button parts of a row. Any view missing from itemView is
     * skipped because setTextColor and the ?. calls accept null. The separator gets the colour as
     * its background and the icon as a colour filter, and color must carry '#' for those two raw
     * parseColor calls.
     */
    fun setButtonElementsColor(color: String, itemView: View) {
        val cc = ComponentColor
        cc.setTextColor(itemView.findViewById(R.id.tv_referral_sales_rep_btn_title), color)
        cc.setTextColor(itemView.findViewById(R.id.tv_referral_sales_rep_btn_icon), color)
        itemView.findViewById<ImageView>(R.id.iv_referral_sales_rep_btn_icon)?.setColorFilter(Color.parseColor(color))
        cc.setTextColor(itemView.findViewById(R.id.tv_extra_button_icon), color)
        itemView.findViewById<ImageView>(R.id.iv_extra_button_icon_separator)?.setBackgroundColor(Color.parseColor(color))
    }
}
