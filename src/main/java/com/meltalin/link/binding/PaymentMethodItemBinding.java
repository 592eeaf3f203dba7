/*
 * Binds one payment-method card row to a CardListViewModel: a CardView root, a left brand icon, a
 * right selection tick and a text label. setViewModel registers the model in observer slot 0, and
 * each property change reported through onFieldChange sets a bit in mDirtyFlags. executeBindings
 * takes a snapshot of those bits, reads only the model values behind the set bits, picks drawables
 * and text, and pushes them into the views. Taps on the card and on the label go through two
 * ClickListener instances into notifyClick, which passes the choice to the model.
 */
package com.meltalin.link.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meltalin.l1nk.R;
import com.meltalin.link.ui.savedcards.cardlist.CardListViewModel;

public class PaymentMethodItemBinding extends IconTextBinding
    implements com.meltalin.link.click.ClickListener.ClickCallback {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * With a null id map, mapBindings locates all four views from their binding tags alone.
   */
  @Nullable private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull private final androidx.cardview.widget.CardView mboundView0;

  /**
   * Installed on the label in executeBindings, and reports source id 2 to notifyClick.
   */
  @Nullable private final android.view.View.OnClickListener mCallback2;

  /**
   * Installed on the card root, and reports source id 1 to notifyClick.
   */
  @Nullable private final android.view.View.OnClickListener mCallback1;

  /**
   * The bits are 0x1 for a replaced model, 0x2 for the brand icon, 0x4 for the brand text, 0x8 for
   * the selected state and 0x10 for a full invalidation. Higher bits are only ever set in
   * executeBindings' local copy. The -1 start value is overwritten with 0x10 by invalidateAll in
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  public PaymentMethodItemBinding(
      @NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root
  ) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds));
  }
  private PaymentMethodItemBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    // The 1 reserves one observable slot, slot 0, for the view model. Index 1 is the left icon, 3
    // the right icon, 2 the label and 0 the root card.
    super(
        bindingComponent,
        root,
        1,
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[2]
        );

    // Clears the tags that mapping relied on; setRootTag then attaches this binding to the root
    // view.
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);

    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);

    setRootTag(root);
    // The callbacks are built before invalidateAll, so they exist when the first rebind installs
    // them.
    mCallback2 = new com.meltalin.link.click.ClickListener(this, 2);
    mCallback1 = new com.meltalin.link.click.ClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Turns a model notification into a dirty bit and returns true, so the base class schedules a
   * rebind. fieldId 0 means the whole object changed; any id other than the four listed returns
   * false and changes nothing.
   */
  private boolean onChangeViewModel(CardListViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // brand icon
    else if (fieldId == 504) {
      synchronized (this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // card brand text
    else if (fieldId == 85) {
      synchronized (this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // selected state
    else if (fieldId == 545) {
      synchronized (this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void notifyClick(int sourceId , android.view.View callbackArg_0) {
    // Both sources run the same action, and a tap with no model set does nothing.
    switch(sourceId) {
      case 2: {
        CardListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onCardChosen();
        }
        break;
      }
      case 1: {
        CardListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onCardChosen();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
    }
    CardListViewModel viewModel = this.viewModel;
    boolean viewModelBrandIconOne;
    String viewModelCardBrandText;
    Drawable viewModelIsSelectedFlagDrawable;
    Integer viewModelBrandIcon;
    int viewModelBrandIconUnboxed;

    // Every view update below is gated by a mask within 0x1f, so if none of the low five bits is
    // set, nothing is read and no view is touched.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Mask 0x19 covers the model, the selected state or a full invalidation. A null model counts
      // as not selected and shows the grey tick.
      if ((dirtyFlags & 0x19L) != 0) {
        // read viewModel.isSelectedFlag
        boolean viewModelIsSelectedFlag = (viewModel != null) ? viewModel.isSelectedFlag() : false;
        dirtyFlags |= viewModelIsSelectedFlag ? 0x100000000000L : 0x80000000000L;
        viewModelIsSelectedFlagDrawable = AppCompatResources.getDrawable(rightIcon.getContext(),
            viewModelIsSelectedFlag ? R.drawable.ic_green_tick : R.drawable.ic_grey_tick);
      } else {
        viewModelIsSelectedFlagDrawable = null;
      }
      // Mask 0x15 covers the model, the text or a full invalidation. With a null model the label
      // gets null text.
      if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
        // read viewModel.cardBrandText
        viewModelCardBrandText = viewModel.getCardBrandText();
      } else {
        viewModelCardBrandText = null;
      }
      // Mask 0x13 covers the model, the brand icon or a full invalidation. safeUnbox turns a null
      // Integer into 0, so a missing icon id fails every test and ends at unknown_card.
      if ((dirtyFlags & 0x13L) != 0) {
        // read viewModel.brandIcon
        viewModelBrandIcon = (viewModel != null) ? viewModel.getBrandIcon() : null;
        viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
        viewModelBrandIconOne = viewModelBrandIconUnboxed == 1;
        // Bit 0x4000000000 marks that brand 1 was found. Bit 0x2000000000 marks that it was not,
        // which starts the chain below by testing 2 next.
        dirtyFlags |= viewModelBrandIconOne ? 0x4000000000L : 0x2000000000L;
      } else {
        viewModelBrandIcon = null;
        viewModelBrandIconUnboxed = 0;
        viewModelBrandIconOne = false;
      }
    } else {
      viewModelIsSelectedFlagDrawable = null;
      viewModelCardBrandText = null;
      viewModelBrandIcon = null;
      viewModelBrandIconUnboxed = 0;
      viewModelBrandIconOne = false;
    }

    // Each brand id is tested only if all lower ids did not match; the dirty flags chain the checks.
    boolean viewModelBrandIconTwo = false;
    // Each test re-reads getBrandIcon when the model is present; with a null model it keeps the
    // null read earlier, which unboxes to 0.
    if ((dirtyFlags & 0x2000000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconTwo = viewModelBrandIconUnboxed == 2;
      // Only the miss bit 0x200 drives the next test. The match itself is acted on later, when the
      // 0x2000000000 block checks viewModelBrandIconTwo.
      dirtyFlags |= viewModelBrandIconTwo ? 0x400L : 0x200L;
    }

    boolean viewModelBrandIconThree = false;
    if ((dirtyFlags & 0x200L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconThree = viewModelBrandIconUnboxed == 3;
      dirtyFlags |= viewModelBrandIconThree ? 0x100000L : 0x80000L;
    }

    boolean viewModelBrandIconFour = false;
    if ((dirtyFlags & 0x80000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconFour = viewModelBrandIconUnboxed == 4;
      dirtyFlags |= viewModelBrandIconFour ? 0x1000L : 0x800L;
    }

    boolean viewModelBrandIconFive = false;
    if ((dirtyFlags & 0x800L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconFive = viewModelBrandIconUnboxed == 5;
      dirtyFlags |= viewModelBrandIconFive ? 0x40L : 0x20L;
    }

    boolean viewModelBrandIconSix = false;
    if ((dirtyFlags & 0x20L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconSix = viewModelBrandIconUnboxed == 6;
      dirtyFlags |= viewModelBrandIconSix ? 0x400000L : 0x200000L;
    }

    boolean viewModelBrandIconSeven = false;
    if ((dirtyFlags & 0x200000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconSeven = viewModelBrandIconUnboxed == 7;
      dirtyFlags |= viewModelBrandIconSeven ? 0x400000000L : 0x200000000L;
    }

    boolean viewModelBrandIconEight = false;
    if ((dirtyFlags & 0x200000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconEight = viewModelBrandIconUnboxed == 8;
      dirtyFlags |= viewModelBrandIconEight ? 0x1000000L : 0x800000L;
    }

    boolean viewModelBrandIconNine = false;
    if ((dirtyFlags & 0x800000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconNine = viewModelBrandIconUnboxed == 9;
      dirtyFlags |= viewModelBrandIconNine ? 0x40000000L : 0x20000000L;
    }

    boolean viewModelBrandIconTen = false;
    if ((dirtyFlags & 0x20000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconTen = viewModelBrandIconUnboxed == 10;
      dirtyFlags |= viewModelBrandIconTen ? 0x10000L : 0x8000L;
    }

    boolean viewModelBrandIconEleven = false;
    if ((dirtyFlags & 0x8000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconEleven = viewModelBrandIconUnboxed == 11;
      dirtyFlags |= viewModelBrandIconEleven ? 0x40000000000L : 0x20000000000L;
    }

    boolean viewModelBrandIconTwelve = false;
    if ((dirtyFlags & 0x20000000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconTwelve = viewModelBrandIconUnboxed == 12;
      dirtyFlags |= viewModelBrandIconTwelve ? 0x100000000L : 0x80000000L;
    }

    boolean viewModelBrandIconThirteen = false;
    if ((dirtyFlags & 0x80000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconThirteen = viewModelBrandIconUnboxed == 13;
      dirtyFlags |= viewModelBrandIconThirteen ? 0x10000000L : 0x8000000L;
    }

    boolean viewModelBrandIconFourteen = false;
    if ((dirtyFlags & 0x8000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconFourteen = viewModelBrandIconUnboxed == 14;
      dirtyFlags |= viewModelBrandIconFourteen ? 0x4000000L : 0x2000000L;
    }

    boolean viewModelBrandIconFifteen = false;
    if ((dirtyFlags & 0x2000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconFifteen = viewModelBrandIconUnboxed == 15;
      dirtyFlags |= viewModelBrandIconFifteen ? 0x4000L : 0x2000L;
    }

    boolean viewModelBrandIconSixteen = false;
    if ((dirtyFlags & 0x2000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconSixteen = viewModelBrandIconUnboxed == 16;
      dirtyFlags |= viewModelBrandIconSixteen ? 0x10000000000L : 0x8000000000L;
    }

    boolean viewModelBrandIconSeventeen = false;
    if ((dirtyFlags & 0x8000000000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconSeventeen = viewModelBrandIconUnboxed == 17;
      dirtyFlags |= viewModelBrandIconSeventeen ? 0x40000L : 0x20000L;
    }

    boolean viewModelBrandIconEighteen = false;
    if ((dirtyFlags & 0x20000L) != 0) {
      if (viewModel != null) {
        viewModelBrandIcon = viewModel.getBrandIcon();
      }
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(viewModelBrandIcon);
      viewModelBrandIconEighteen = viewModelBrandIconUnboxed == 18;
      dirtyFlags |= viewModelBrandIconEighteen ? 0x400000000000L : 0x200000000000L;
    }

    boolean viewModelBrandIconNineteen = false;
    if ((dirtyFlags & 0x200000000000L) != 0) {
      // Same test written inline: with a null model, the null value read at the first test is
      // unboxed to 0.
      viewModelBrandIconUnboxed = ViewDataBinding.safeUnbox(
          viewModel != null ? viewModel.getBrandIcon() : viewModelBrandIcon);
      viewModelBrandIconNineteen = viewModelBrandIconUnboxed == 19;
      dirtyFlags |= viewModelBrandIconNineteen ? 0x100L : 0x80L;
    }

    Drawable brandIconDrawable;
    // Reached only when ids 1 through 19 have all failed. The value 20 gives world_pay, and any
    // other value, such as 0 or 21, gives unknown_card.
    if ((dirtyFlags & 0x80L) != 0) {
      boolean viewModelBrandIconTwenty = viewModelBrandIconUnboxed == 20;
      dirtyFlags |= viewModelBrandIconTwenty ? 0x1000000000L : 0x800000000L;
      brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(),
          viewModelBrandIconTwenty ? R.drawable.world_pay : R.drawable.unknown_card);
    } else {
      brandIconDrawable = null;
    }

    // Drawables are resolved from the highest tested id down to 2, and each block whose tested bit
    // is clear resets the result to null. Ids past the match were never tested, so their blocks
    // run first and only null out. The matching block then assigns the drawable, and the lower
    // blocks keep it because their flags are false. Example: icon 3 sets 0x2000000000 and 0x200,
    // so the earlier blocks yield null, the 0x200 block assigns amazon and the 0x2000000000 block
    // keeps it. Running the blocks in the reverse order would wipe out the match.
    if ((dirtyFlags & 0x200000000000L) != 0) {
      if (viewModelBrandIconNineteen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.western_union);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x20000L) != 0) {
      if (viewModelBrandIconEighteen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.visa_electron);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x8000000000L) != 0) {
      if (viewModelBrandIconSeventeen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.solo);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x2000L) != 0) {
      if (viewModelBrandIconSixteen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.skrill_money_brookers);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x2000000L) != 0) {
      if (viewModelBrandIconFifteen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.skrill);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x8000000L) != 0) {
      if (viewModelBrandIconFourteen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.shopify);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x80000000L) != 0) {
      if (viewModelBrandIconThirteen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.sage);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x20000000000L) != 0) {
      if (viewModelBrandIconTwelve) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.pay_pal);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x8000L) != 0) {
      if (viewModelBrandIconEleven) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.maestro);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x20000000L) != 0) {
      if (viewModelBrandIconTen) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.jcb);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x800000L) != 0) {
      if (viewModelBrandIconNine) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.eway);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x200000000L) != 0) {
      if (viewModelBrandIconEight) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.ebay);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x200000L) != 0) {
      if (viewModelBrandIconSeven) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.discover);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x20L) != 0) {
      if (viewModelBrandIconSix) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.direct_debit);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x800L) != 0) {
      if (viewModelBrandIconFive) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.cirrus);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x80000L) != 0) {
      if (viewModelBrandIconFour) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.american_express);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x200L) != 0) {
      if (viewModelBrandIconThree) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.amazon);
      }
    } else {
      brandIconDrawable = null;
    }
    if ((dirtyFlags & 0x2000000000L) != 0) {
      if (viewModelBrandIconTwo) {
        brandIconDrawable = AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.master_card);
      }
    } else {
      brandIconDrawable = null;
    }

    // Brand 1 is handled here as visa, and any other id takes the chain result. Without the 0x13
    // bits no drawable is chosen and the left icon is not updated.
    Drawable leftIconDrawable = (dirtyFlags & 0x13L) != 0
        ? (viewModelBrandIconOne
            ? AppCompatResources.getDrawable(leftIcon.getContext(), R.drawable.visa)
            : brandIconDrawable)
        : null;
    // batch finished

    if ((dirtyFlags & 0x13L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconDrawable);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.rightIcon, viewModelIsSelectedFlagDrawable);
    }
    // Only a full invalidation (0x10) installs the listeners, so setting a new model does not
    // reinstall them.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
      this.label.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.label, viewModelCardBrandText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including 0x10 from invalidateAll, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR: 0x10 alone is enough because every view mask in
      // executeBindings includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, filled by setViewModel, is the only registered slot; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.meltalin.link.ui.savedcards.cardlist.CardListViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.meltalin.link.ui.savedcards.cardlist.CardListViewModel viewModel) {
    // Observes the new model in slot 0, so its property notifications reach onFieldChange; passing
    // null drops the observation.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 reruns all three view updates for the new model. notifyPropertyChanged tells
      // listeners on this binding that the variable changed, and requestRebind schedules
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(471);
    super.requestRebind();
  }
}
