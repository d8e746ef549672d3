package com.amazon.meridian.badge;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.amazon.meridian.R;
import com.amazon.meridian.text.MeridianText;
import com.amazon.meridian.theme.ThemeColorKt;

/**
 * A small count shown in a pill, e.g. a quantity. Written in Java so that its value and type can
 * be set both as properties and through their setters from Kotlin.
 */
public class MeridianBadge extends MeridianText {

    /** value is what the meridianBadgeType attribute holds. */
    public enum Type {
        NEUTRAL(0);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int DEFAULT_MAX_VALUE = 999;

    @Nullable
    private Integer mValue;
    private Type mType = Type.NEUTRAL;

    public MeridianBadge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setType(MeridianText.Type.B100);
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.meridianBadgePadding);
        setPadding(padding, 0, padding, 0);
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.meridianBadgeSize));
        setMinHeight(getResources().getDimensionPixelSize(R.dimen.meridianBadgeSize));
        updateType();
    }

    @Nullable
    public Integer getValue() {
        return mValue;
    }

    /** A null value shows the badge as a dot without a number. */
    public void setValue(@Nullable Integer value) {
        mValue = value;
        setText(badgeText(value == null ? -1 : value, DEFAULT_MAX_VALUE));
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
        updateType();
    }

    private void updateType() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDimension(R.dimen.meridianBadgeSize) / 2);
        background.setColor(ThemeColorKt.themeColor(getContext(), R.attr.meridianBadgeBackgroundNeutral));
        setBackground(background);
        setTextColor(ThemeColorKt.themeColor(getContext(), R.attr.meridianBadgeForegroundNeutral));
    }

    /**
     * The text a badge shows for a value: none for a negative value, the value up to max, and
     * "max+" above it.
     */
    @Nullable
    public static String badgeText(int value, int max) {
        if (value < 0) {
            return null;
        }
        return value > max ? max + "+" : String.valueOf(value);
    }
}
