/*
 * A labelled value row that inflates its own layout into this LinearLayout, takes the name label
 * from the onboard_sdk_name XML attribute, and shows a value string whose text color follows a
 * ResultsStatus. Each constructor ends in initView, so the binding exists before either setValue
 * overload is called. Both setters store their input in fields and then call updateValue, which
 * applies the color and then the text.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBoldBinding;

import util.ResultPair;

public class PropertyViewBold extends LinearLayout {
    private static int flowSeed = 1;
    private static int flowState;
    private OnboardSdkResultsPropertyViewBoldBinding binding;
    /**
     * Stays set across setValue(String) calls, so a plain string is still tinted with the color of
     * the last pair that carried a status.
     */
    private ResultsStatus status;
    private String value;

    public PropertyViewBold(Context context) {
        this(context, null);
    }

    private void initView(AttributeSet attributeSet) {
        flowState = (flowSeed + 101) % 128;
        // View.inflate with this as root attaches the layout as children of this view. The binding
        // must be assigned here, before the attribute block writes to nameText.
        this.binding = OnboardSdkResultsPropertyViewBoldBinding.bind(View.inflate(getContext(), ResourceIds.layout.onboard_sdk_results_property_view_bold, this));
        if (attributeSet != null) {
            int i = flowSeed + 3;
            flowState = i % 128;
            if (i % 2 != 0) {
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ResourceIds.styleable.onboard_sdk_PropertyViewBold, 0, 0);
                // A result of 0 means the attribute is absent or not a resource reference, so the
                // label keeps the text from the layout.
                int resourceId = obtainStyledAttributes.getResourceId(ResourceIds.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
                if (resourceId != 0) {
                    this.binding.nameText.setText(resourceId);
                }
                // The TypedArray goes back to the shared pool, so it must not be read after this
                // line.
                obtainStyledAttributes.recycle();
            } else {
                TypedArray obtainStyledAttributes2 = getContext().obtainStyledAttributes(attributeSet, ResourceIds.styleable.onboard_sdk_PropertyViewBold, 0, 0);
                int resourceId2 = obtainStyledAttributes2.getResourceId(ResourceIds.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
                if (resourceId2 != 0) {
                    this.binding.nameText.setText(resourceId2);
                }
                obtainStyledAttributes2.recycle();
            }
        }
    }

    // Shows the current value, colored by its status when one is set.
    private void updateValue() {
        int i = flowState + 111;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (this.status != null) {
            // The status supplies a color resource id, and ContextCompat resolves it against the
            // current context's theme.
            this.binding.valueText.setTextColor(ContextCompat.getColor(getContext(), this.status.getColorResId()));
            flowState = (flowSeed + 27) % 128;
        }
        this.binding.valueText.setText(this.value);
    }

    public PropertyViewBold(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(attributeSet);
    }

    public PropertyViewBold(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initView(attributeSet);
    }

    /**
     * A null string is ignored, so the earlier text and status stay on screen.
     */
    public void setValue(String str) {
        flowState = (flowSeed + 91) % 128;
        if (str == null) {
            return;
        }
        this.value = str;
        updateValue();
        int i = flowState + 29;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setValue(ResultPair resultPair) {
        int i = flowSeed;
        int i2 = i + 7;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (resultPair == null) {
            i += 95;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        // The pair must hold a String first and a ResultsStatus second, or the casts throw
        // ClassCastException. If second is null the field is cleared, but updateValue then skips
        // setTextColor, so the view keeps its previous color.
        this.value = (String) resultPair.first;
        this.status = (ResultsStatus) resultPair.second;
        updateValue();
    }
}
