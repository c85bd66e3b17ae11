/*
 * Shows a form label: a main text with a suffix chosen by its type, plus a separate count view
 * that is visible only for the character-count type. Each text, color and weight setter rebuilds
 * the styled text through updateText, which lays spans over the main text and the suffix and sets
 * an immutable copy on the text view. Styling comes from a config helper, whose configs
 * applyConfigs pushes into the private setters. While lockUpdateFinalText is set, rebuilds are
 * skipped; the constructor holds it while reading attributes, so the text is built once at the
 * end.
 */
package vn.lanralix.android.dls.widget.form.label;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import attributes.AttributeReader;

import widget.ValueEnum;
import widget.ConstantValue;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.valnetra.dontpad.R;

import config.ConfigHelper;
import config.Configs;
import config.Configurable;

import confighelper.BaseConfigHelper;

import app.util.TextViews;

import app.typography.FontSize;
import app.typography.FontWeight;

import java.util.Iterator;

import labelconfig.LabelConfigHelper;
import labelconfig.LabelConfigs;
import labelconfig.TooltipDrawableProvider;

import kotlin.LazyKt;

import kotlin.Lazy;

import resources.DlsResources;

import kotlin.jvm.internal.Intrinsics;

import vn.lanralix.android.dls.base.DLSTextView;

import widget.BaseDlsView;

public final class Label extends BaseDlsView {

  public static final Type2 DEFAULT_TYPE = Type2.BASIC;
  public static final Size2 DEFAULT_SIZE = Size2.LARGE;

  public Type2 type = DEFAULT_TYPE;

  public Type2 getType() {
    return type;
  }

  public void setType(Type2 value) {
    type = value;
    // Only CHARACTER_COUNT shows the count view; every other type removes it from layout with
    // GONE.
    int visibility = type == Type2.CHARACTER_COUNT ? View.VISIBLE : View.GONE;
    findViewById(R.id.countTextView).setVisibility(visibility);
    updateText();
  }

  public Size2 size = DEFAULT_SIZE;

  public Size2 getSize() {
    return size;
  }

  public void setSize(Size2 value) {
    size = value;
    // A size change reapplies the configs returned by the config helper, which rebuilds the text
    // through the setters.
    applyConfigs((Configs) ((BaseConfigHelper) getConfigHelper()).getConfigs());
  }

  public CharSequence mainText;

  public CharSequence getMainText() {
    return mainText;
  }

  public void setMainText(CharSequence value) {
    mainText = value;
    updateText();
  }

  public CharSequence optionalText;

  public CharSequence getOptionalText() {
    return optionalText;
  }

  public void setOptionalText(CharSequence value) {
    optionalText = value;
    updateText();
  }

  /**
   * With these defaults the count text reads 100/500 until attributes or setters change it.
   */
  public int currentCount = 100;

  public int getCurrentCount() {
    return currentCount;
  }

  /**
   * Only rewrites the count view and does not call updateText, because the count is shown in its
   * own view and not in the main text.
   */
  public void setCurrentCount(int value) {
    currentCount = value;
    ((DLSTextView) findViewById(R.id.countTextView)).setText(getCharacterCountFormatted());
  }

  public int maxCount = 500;

  public int getMaxCount() {
    return maxCount;
  }

  public void setMaxCount(int value) {
    maxCount = value;
    ((DLSTextView) findViewById(R.id.countTextView)).setText(getCharacterCountFormatted());
  }

  public ColorStateList optionalTextColor;

  /**
   * The optional-text color also colors the count view, so both share one color.
   */
  private void setOptionalTextColor(ColorStateList value) {
    optionalTextColor = value;
    ((DLSTextView) findViewById(R.id.countTextView)).setTextColor(value);
    updateText();
  }

  public ColorStateList asteriskColor;

  private void setAsteriskColor(ColorStateList value) {
    asteriskColor = value;
    updateText();
  }

  public ColorStateList iconColor;

  private void setIconColor(ColorStateList value) {
    iconColor = value;
    updateText();
  }

  public FontSize fontSize = FontSize.getDefault();

  /**
   * The font size goes to both views directly, without a rebuild; the tooltip icon size read from
   * it takes effect on the next updateText.
   */
  private void setFontSize(FontSize value) {
    fontSize = value;
    ((DLSTextView) findViewById(R.id.textView)).setFontSize(value);
    ((DLSTextView) findViewById(R.id.countTextView)).setFontSize(value);
  }

  private void setMainTextColor(ColorStateList value) {
    updateText();
  }

  public FontWeight mainTextFontWeight = FontWeight.REGULAR;

  private void setMainTextFontWeight(FontWeight value) {
    mainTextFontWeight = value;
    updateText();
  }

  public FontWeight optionalTextFontWeight = FontWeight.REGULAR;

  /**
   * The count view also takes the optional-text weight.
   */
  private void setOptionalTextFontWeight(FontWeight value) {
    optionalTextFontWeight = value;
    DLSTextView countTextView = findViewById(R.id.countTextView);
    TextViews.applyTypeface(countTextView, getFontUtils(), value);
    updateText();
  }

  public FontWeight asteriskFontWeight = FontWeight.REGULAR;

  private void setAsteriskFontWeight(FontWeight value) {
    asteriskFontWeight = value;
    updateText();
  }

  /**
   * While true, updateText returns at once.
   */
  public boolean lockUpdateFinalText;

  public boolean getLockUpdateFinalText() {
    return lockUpdateFinalText;
  }

  public void setLockUpdateFinalText(boolean value) {
    lockUpdateFinalText = value;
  }

  /**
   * The tooltip drawable is created on first use, which happens only when a TOOLTIP label is
   * rendered.
   */
  public final Lazy tooltipDrawable =
          LazyKt.lazy(new TooltipDrawableProvider(this));

  private Drawable getTooltipDrawable() {
    return (Drawable) tooltipDrawable.getValue();
  }

  private String getOptionalTextFormatted() {
    // For example, optional text "opt" gives "(opt)".
    return String.format("(%s)", optionalText);
  }

  private String getCharacterCountFormatted() {
    // For example, 42 of 500 gives "42/500".
    return String.format("%d/%d", currentCount, maxCount);
  }

  public Label(Context context, AttributeSet attr) {
    super(context, attr, 0, R.style.DLS_Default);
    View.inflate(context, R.layout.dls_label, this);
    // Locked before the setters below, each of which would otherwise rebuild the text.
    lockUpdateFinalText = true;
    TypedArray tArr = context.obtainStyledAttributes(attr, DlsResources.LABEL_ATTRS, 0, R.style.DLS_Default);

    // Resolve the enum constants matching the attribute values, falling back to the defaults.
    Integer typeValue = AttributeReader.readValue(DEFAULT_TYPE.value.value, tArr, 2);
    // The type comes from index 2 and the size from index 1; values with no matching constant fall
    // back to BASIC and LARGE.
    Object foundType = null;
    for (Iterator iterator = CollectionsKt.toList(ArraysKt.asList(Type2.values())).iterator(); iterator.hasNext(); ) {
      Object candidate = iterator.next();
      if (Intrinsics.areEqual(((ValueEnum) candidate).getValue(), typeValue)) {
        foundType = candidate;
        break;
      }
    }
    // setType runs before setSize, which is the first call here that applies configs.
    setType(foundType != null ? (Type2) foundType : DEFAULT_TYPE);

    Integer sizeValue = AttributeReader.readValue(DEFAULT_SIZE.value.value, tArr, 1);
    Object foundSize = null;
    for (Iterator iterator = CollectionsKt.toList(ArraysKt.asList(Size2.values())).iterator(); iterator.hasNext(); ) {
      Object candidate = iterator.next();
      if (Intrinsics.areEqual(((ValueEnum) candidate).getValue(), sizeValue)) {
        foundSize = candidate;
        break;
      }
    }
    setSize(foundSize != null ? (Size2) foundSize : DEFAULT_SIZE);

    // Indices 5 and 4 hold the main and optional text; a missing string gives null.
    setMainText(tArr.getString(5));
    setOptionalText(tArr.getString(4));
    // Max is set before current, and each call rewrites the count view, so it ends as current/max,
    // which is 100/500 by default.
    setMaxCount(tArr.getInt(3, 500));
    setCurrentCount(tArr.getInt(0, 100));
    tArr.recycle();
    // Unlocks, then builds the text once with all values in place.
    lockUpdateFinalText = false;
    updateText();
  }

  @Override
  public ConfigHelper createRenderer() {
    return new LabelConfigHelper(this);
  }

  public void updateText() {
    if (lockUpdateFinalText) return;
    TextView textView = findViewById(R.id.textView);

    // The main text is appended first, and appendOffset records its length, which is where the
    // suffix starts; a null main text appends nothing and gives offset 0.
    SpannableStringBuilder textBuilder = new SpannableStringBuilder();
    CharSequence mainTextStr = getMainText();
    int appendOffset = textBuilder.append(mainTextStr == null ? "" : mainTextStr).length();
    Typeface mainTextTypeface = getFontUtils().getFont(mainTextFontWeight).typeface;
    // The main typeface spans only the main text; with null text the range is 0 to 0.
    DlsResources.setTypefaceSpan(textBuilder, mainTextTypeface, 0, 0 + (getMainText() == null ? 0 : getMainText().length()));

    switch (getType()) {
      case TOOLTIP: {
        // Two spaces and a placeholder 'i' are appended; for main text "Name" the offset is 4, so
        // the 'i' sits at 6 to 7 and is drawn as the icon. Without a drawable the letter stays as
        // plain text.
        textBuilder.append("  i");
        Drawable img = getTooltipDrawable();
        if (img != null) {
          int from = appendOffset + 2;
          int to = from + 1;
          int iconSize = fontSize.textSize;
          // The icon is a square as tall as the font's text size.
          img.setBounds(0, 0, iconSize, iconSize);
          ImageSpan imageSpan;
          // ALIGN_CENTER is only available from API 29.
          if (Build.VERSION.SDK_INT >= 29) {
            imageSpan = new ImageSpan(img, DynamicDrawableSpan.ALIGN_CENTER);
          } else {
            imageSpan = new ImageSpan(img, DynamicDrawableSpan.ALIGN_BASELINE);
          }
          textBuilder.setSpan(imageSpan, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          DlsResources.setColorSpan(textBuilder, iconColor, from, to);
        }
        break;
      }
      case OPTIONAL: {
        // A space and the parenthesised text follow; for "Name" and "opt" the text is "Name
        // (opt)", and the span runs from 5 to 10, skipping the space.
        textBuilder.append(Intrinsics.stringPlus(" ", getOptionalTextFormatted()));
        CharSequence span = getOptionalTextFormatted();
        int from = appendOffset + 1;
        int to = span.length() + from;

        Typeface typeface = getFontUtils().getFont(optionalTextFontWeight).typeface;
        DlsResources.setTypefaceSpan(textBuilder, typeface, from, to);
        DlsResources.setColorSpan(textBuilder, optionalTextColor, from, to);
        break;
      }
      case REQUIRED: {
        // For "Name" the asterisk sits at 5 to 6, and only the asterisk is styled; this case falls
        // through into BASIC, which only breaks.
        textBuilder.append(" *");
        int from = appendOffset + 1;
        int to = from + 1;
        Typeface typeface = getFontUtils().getFont(asteriskFontWeight).typeface;
        DlsResources.setTypefaceSpan(textBuilder, typeface, from, to);
        DlsResources.setColorSpan(textBuilder, asteriskColor, from, to);
      }
      // BASIC adds no suffix, and neither does CHARACTER_COUNT, which has no case here.
      case BASIC:
        break;
    }

    // SpannedString copies the text and spans, so the view holds a snapshot that later builder
    // changes do not touch.
    textView.setText(new SpannedString(textBuilder));
  }

  public void applyConfigs(Configs configs) {
    // The cast expects LabelConfigs; any other configs type throws ClassCastException.
    LabelConfigs config = (LabelConfigs) configs;

    // The shared apply step runs first, then the label-specific fields; each setter below that
    // calls updateText rebuilds the text again unless the label is locked.
    Configurable.DefaultImpls.applyConfigs(this, config);

    setFontSize(config.fontSize);

    setMainTextFontWeight(config.mainTextFontWeight);

    setOptionalTextFontWeight(config.optionalTextFontWeight);
    setOptionalTextColor(config.optionalTextColor);

    setAsteriskFontWeight(config.asteriskFontWeight);
    setAsteriskColor(config.asteriskColor);

    setIconColor(config.iconColor);
  }

  public static enum Type2 implements ValueEnum {
    BASIC(0),
    TOOLTIP(1),
    OPTIONAL(2),
    REQUIRED(3),
    CHARACTER_COUNT(4);

    /**
     * The integer that the constructor matches against the type attribute.
     */
    public final ConstantValue<Integer> value;

    Type2(int value) {
      this.value = new ConstantValue<>(value);
    }

    @Override
    public Object getValue() {
      return value.value;
    }
  }

  public static enum Size2 implements ValueEnum {
    LARGE(0),
    MEDIUM(1),
    SMALL(2);

    /**
     * The integer matched against the size attribute: LARGE 0, MEDIUM 1, SMALL 2.
     */
    public final ConstantValue<Integer> value;

    Size2(int value) {
      this.value = new ConstantValue<>(value);
    }

    @Override
    public Object getValue() {
      return value.value;
    }
  }
}
