/*
 * Binds the home screen's views to an account view model, a catalog view model, a fragment and a
 * resources object, and updates only the views whose inputs changed. Setters and change callbacks
 * each OR a bit into mDirtyFlags under the object lock and then request a rebind. executeBindings
 * takes and clears those bits in one step, then recomputes only the values whose masks intersect
 * them. The user LiveData, two carousel index LiveData, a refreshing ObservableBoolean and the
 * service level LiveData are observed as local fields 0 to 4, and their changes come back through
 * onFieldChange. The first service level's credit picks the credit label through extra bits set
 * within the same pass.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.quarotec.client.R;
import com.quarotec.client.fragment.home.HomeFragment;
import com.quarotec.common.retrofit.model.ServiceLevel;
import com.quarotec.common.retrofit.model.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.account.AccountViewModel;
import app.catalog.CatalogViewModel;
import app.binding.list.BindingAdapters;

public class HomeBindingImpl extends HomeBinding  {

    /**
     * Lets mapBindings find the layout_result view by its id and place it in slot 11, which the
     * constructor passes to the superclass as the TextInputLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_result, 11);
    }

    /* dirty flag bits
        0x1: user
        0x2: fragment first carousel index
        0x4: fragment second carousel index
        0x8: fragment refreshing
        0x10: service levels
        0x20: user view model
        0x40: resources
        0x80: fragment
        0x100: plans view model
        0x200: invalidate all
        0x400: first service level is not free
        0x800: first service level is free
        0x1000: credit label uses the plural text
        0x2000: credit label uses the singular text
    */
    public long mDirtyFlags = -1L;
    /**
     * Views reached only through this binding, each cast from the mapped slot with the same
     * number; slot 0 is the root refresh layout.
     */
    public final SwipeRefreshLayout mboundView0;
    public final MaterialButton mboundView10;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final ImageView mboundView5;
    public final FrameLayout mboundView6;
    public final LinearLayout mboundView7;
    public final LinearLayout mboundView8;
    public final TextView mboundView9;

    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's 12 views into an array indexed by binding slot, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved for the objects registered in executeBindings under ids 0
        // to 4; slots 1, 2 and 11 go to the superclass fields.
        super(bindingComponent, root, 5, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (TextInputLayout) bindings[11]);
        // Each setTag(null) clears the tag the view carried for mapping.
        firstCarouselImage.setTag(null);
        secondCarouselImage.setTag(null);
        mboundView0 = (SwipeRefreshLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (MaterialButton) bindings[10];
        mboundView10.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (ImageView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (FrameLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (LinearLayout) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (LinearLayout) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        setRootTag(root);
        // Sets the flags to the invalidate-all bit alone, replacing the initial -1, and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setUserViewModel((AccountViewModel) variable);
        }
        else if (38 == variableId) {
            setResources((Resources) variable);
        }
        else if (15 == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (9 == variableId) {
            setPlansViewModel((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reached through onFieldChange for local field 4; only field id 0 marks the service levels
     * bit, and any other id is reported unhandled.
     */
    public final boolean onChangeServiceLevels(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, the first carousel index; marks bit 0x2 only for field id 0.
     */
    public final boolean onChangeFirstCarouselIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, the second carousel index; marks bit 0x4 only for field id 0.
     */
    public final boolean onChangeSecondCarouselIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, the refreshing state; marks bit 0x8 only for field id 0.
     */
    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x200 is in every mask tested in
            // executeBindings, so the next pass recomputes every value and writes every view.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads each variable once so the whole pass works on one consistent set even if a setter
        // runs meanwhile.
        AccountViewModel userViewModel = this.mUserViewModel;
        Resources resources = this.mResources;
        HomeFragment fragment = this.mFragment;
        CatalogViewModel plansViewModel = this.mPlansViewModel;
        String greeting;
        String profileImageUrl;
        String balanceText;
        // 0x261 covers user, user view model, resources and invalidate all; resources is included
        // because the greeting is built from it.
        if ((dirtyFlags & 0x261L) != 0L) {
            LiveData userLiveData;
            if (userViewModel != null) {
                userLiveData = userViewModel.getUser();
            } else {
                userLiveData = null;
            }
            // Moves local field 0 to the current user LiveData, so a new user value calls
            // onChangeUserViewModelUser; a null view model leaves that field unobserved.
            updateLiveDataRegistration(0, userLiveData);
            User user;
            if (userLiveData != null) {
                user = (User) userLiveData.getValue();
            } else {
                user = null;
            }
            greeting = user != null ? user.greeting(resources) : null;
            // Balance and avatar leave out the resources bit 0x40, so a resources change alone
            // rebuilds only the greeting.
            if ((dirtyFlags & 0x221L) != 0L) {
                int balance;
                if (user != null) {
                    balance = user.getBalance();
                    profileImageUrl = user.getProfileImageUrl();
                } else {
                    profileImageUrl = null;
                    balance = 0;
                }
                // With no user the balance is 0, so the label still shows the x_credits text
                // formatted with 0.
                balanceText = mboundView4.getResources().getString(R.string.x_credits, Integer.valueOf(balance));
            } else {
                balanceText = null;
                profileImageUrl = null;
            }
        } else {
            greeting = null;
            balanceText = null;
            profileImageUrl = null;
        }
        View.OnClickListener profileClickListener;
        View.OnClickListener firstOptionClickListener;
        View.OnClickListener buttonClickListener;
        Drawable firstDrawable;
        SwipeRefreshLayout.OnRefreshListener refreshListener;
        boolean refreshing;
        Drawable secondDrawable;
        View.OnClickListener secondOptionClickListener;
        // 0x28e joins both carousel indexes, refreshing, fragment and invalidate all; every
        // fragment-derived value below is computed inside this block.
        if ((0x28eL & dirtyFlags) != 0L) {
            // Click listeners depend only on the fragment; when only an index or the refreshing
            // state changed they stay null here, and they are not applied then because the same
            // 0x280 test guards setOnClickListener.
            if ((dirtyFlags & 0x280L) != 0L && fragment != null) {
                secondOptionClickListener = fragment.getRequestsClickListener();
                profileClickListener = fragment.getProfileClickListener();
                firstOptionClickListener = fragment.getPlansClickListener();
                buttonClickListener = fragment.getBrandsClickListener();
            } else {
                secondOptionClickListener = null;
                profileClickListener = null;
                firstOptionClickListener = null;
                buttonClickListener = null;
            }
            if ((dirtyFlags & 0x288L) != 0L) {
                androidx.databinding.ObservableBoolean refreshingState;
                if (fragment != null) {
                    // The refresh listener is the current value of the fragment's
                    // getCarouselAdapter() LiveData cast to OnRefreshListener; it is read but not
                    // registered, so a change to that LiveData alone does not trigger a pass.
                    refreshListener = (SwipeRefreshLayout.OnRefreshListener) fragment.getCarouselAdapter().getValue();
                    refreshingState = fragment.getPauseFlag();
                } else {
                    refreshingState = null;
                    refreshListener = null;
                }
                // Local field 3 follows the fragment's getPauseFlag() ObservableBoolean as the
                // refreshing state; with no fragment, refreshing is false.
                updateRegistration(3, refreshingState);
                if (refreshingState != null) {
                    refreshing = refreshingState.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshListener = null;
                refreshing = false;
            }
            long firstImageDirty = dirtyFlags & 0x282L;
            int nextIndex;
            if (firstImageDirty != 0L) {
                LiveData firstIndex;
                if (fragment != null) {
                    firstIndex = fragment.getBackCounter();
                } else {
                    firstIndex = null;
                }
                // Local field 1 follows getBackCounter(). Example: a value of 4 gives nextIndex 5,
                // and a null value unboxes to 0, giving 1.
                updateLiveDataRegistration(1, firstIndex);
                // the first image shows the drawable after the current index
                nextIndex = ViewDataBinding.safeUnbox(firstIndex != null ? (Integer) firstIndex.getValue() : null) + 1;
            } else {
                nextIndex = 0;
            }
            long secondImageDirty = dirtyFlags & 0x284L;
            int secondIndex;
            if (secondImageDirty != 0L) {
                LiveData secondIndexLiveData;
                if (fragment != null) {
                    secondIndexLiveData = fragment.getFrontCounter();
                } else {
                    secondIndexLiveData = null;
                }
                updateLiveDataRegistration(2, secondIndexLiveData);
                // Local field 2 follows getFrontCounter(); a null value unboxes to 0, so the
                // second image falls back to the first drawable.
                secondIndex = ViewDataBinding.safeUnbox(secondIndexLiveData != null ? (Integer) secondIndexLiveData.getValue() : null);
            } else {
                secondIndex = 0;
            }
            // 0x286 rereads the drawable list whenever either index or the fragment changes; like
            // the listeners, the list is read without being observed.
            if ((dirtyFlags & 0x286L) != 0L) {
                List drawables;
                if (fragment != null) {
                    drawables = (List) fragment.getCarouselDrawables().getValue();
                } else {
                    drawables = null;
                }
                int size;
                if (drawables != null) {
                    size = drawables.size();
                } else {
                    size = 0;
                }
                if (firstImageDirty != 0L) {
                    if (size != 0) {
                        // Wraps the index around the list: nextIndex 5 with 3 drawables shows
                        // drawable 2, and a missing or empty list gives size 0 and a null drawable
                        // that clears the image.
                        firstDrawable = (Drawable) drawables.get(nextIndex % size);
                    } else {
                        firstDrawable = null;
                    }
                } else {
                    firstDrawable = null;
                }
                if (secondImageDirty != 0L) {
                    if (size != 0) {
                        secondDrawable = (Drawable) drawables.get(secondIndex % size);
                    } else {
                        secondDrawable = null;
                    }
                } else {
                    secondDrawable = null;
                }
            } else {
                secondDrawable = null;
                firstDrawable = null;
            }
        } else {
            secondOptionClickListener = null;
            secondDrawable = null;
            firstDrawable = null;
            profileClickListener = null;
            firstOptionClickListener = null;
            buttonClickListener = null;
            refreshListener = null;
            refreshing = false;
        }
        // 0x310 covers service levels, plans view model and invalidate all.
        long serviceLevelsDirty = dirtyFlags & 0x310L;
        List list;
        ServiceLevel level;
        boolean isFree;
        int credit;
        LiveData<List<ServiceLevel>> serviceLevels;
        if (serviceLevelsDirty != 0L) {
            if (plansViewModel != null) {
                // loadServiceLevels() is called on each pass with these bits set, and local field
                // 4 switches to whichever LiveData it returns.
                serviceLevels = plansViewModel.loadServiceLevels();
            } else {
                serviceLevels = null;
            }
            updateLiveDataRegistration(4, serviceLevels);
            if (serviceLevels != null) {
                list = serviceLevels.getValue();
            } else {
                list = null;
            }
            if (list != null) {
                // getFromList yields null for an empty list, so having no first level gives credit
                // 0, which is shown as free.
                level = (ServiceLevel) ViewDataBinding.getFromList(list, 0);
            } else {
                level = null;
            }
            if (level != null) {
                credit = level.getCredit();
            } else {
                credit = 0;
            }
            isFree = credit == 0;
            // Sets one of two derived bits in the local snapshot only; they steer the label choice
            // below and never reach mDirtyFlags.
            if (serviceLevelsDirty != 0L) {
                if (isFree) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            list = null;
            serviceLevels = null;
            level = null;
            credit = 0;
            isFree = false;
        }
        // 0x400 is set only by the block above in this same pass, so this block always follows it;
        // where the view model is null, the values read there are kept.
        long notFreeDirty = dirtyFlags & 0x400L;
        boolean isSingleCredit;
        if (notFreeDirty != 0L) {
            if (plansViewModel != null) {
                serviceLevels = plansViewModel.loadServiceLevels();
            }
            updateLiveDataRegistration(4, serviceLevels);
            if (serviceLevels != null) {
                list = serviceLevels.getValue();
            }
            if (list != null) {
                level = (ServiceLevel) ViewDataBinding.getFromList(list, 0);
            }
            if (level != null) {
                credit = level.getCredit();
            }
            // Example: credit 1 sets 0x2000 for the singular x_credit text; credit 3 sets 0x1000
            // for the plural x_credits text.
            isSingleCredit = credit == 1;
            if (notFreeDirty != 0L) {
                if (isSingleCredit) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            isSingleCredit = false;
        }
        String creditsText;
        if ((dirtyFlags & 0x1000L) != 0L) {
            creditsText = mboundView9.getResources().getString(R.string.x_credits, Integer.valueOf(credit));
        } else {
            creditsText = null;
        }
        String creditText;
        if ((dirtyFlags & 0x2000L) != 0L) {
            creditText = mboundView9.getResources().getString(R.string.x_credit, Integer.valueOf(credit));
        } else {
            creditText = null;
        }
        // For a non-free level the plural text replaces the singular one unless the credit is
        // exactly 1; without 0x400 there is no credit text.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (!isSingleCredit) {
                creditText = creditsText;
            }
        } else {
            creditText = null;
        }
        long creditLabelDirty = dirtyFlags & 0x310L;
        // A free first level shows the free string, otherwise the text chosen above; credit 3
        // reads as x_credits formatted with 3.
        String creditLabel = creditLabelDirty != 0L ? isFree ? mboundView9.getResources().getString(R.string.free) : creditText : null;
        // Each view is written only when its mask intersects the snapshot, so views whose inputs
        // did not change keep their current state.
        if ((dirtyFlags & 0x282L) != 0L) {
            firstCarouselImage.setImageDrawable(firstDrawable);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            secondCarouselImage.setImageDrawable(secondDrawable);
        }
        if ((dirtyFlags & 0x288L) != 0L) {
            // Applies the refreshing state and listener to the root layout, with colors taken from
            // color_background and color_on_background.
            BindingAdapters.setupSwipeRefresh(mboundView0, null, null, Boolean.valueOf(refreshing), refreshListener,
                    Integer.valueOf(ViewDataBinding.getColorFromResource(mboundView0, R.color.color_background)),
                    Integer.valueOf(ViewDataBinding.getColorFromResource(mboundView0, R.color.color_on_background)));
        }
        // 0x280 matches the test that read the listeners, so they are set only on a pass where
        // they were actually computed.
        if ((dirtyFlags & 0x280L) != 0L) {
            mboundView10.setOnClickListener(buttonClickListener);
            mboundView5.setOnClickListener(profileClickListener);
            mboundView7.setOnClickListener(firstOptionClickListener);
            mboundView8.setOnClickListener(secondOptionClickListener);
        }
        if ((0x261L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, greeting);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, balanceText);
            // Reloads the avatar from the profile image URL, passing the profile_no_image drawable
            // and the avatar_size_45 dimension for both size arguments.
            BindingAdapters.loadImage(mboundView5, profileImageUrl, null, ViewDataBinding.getDrawableFromResource(mboundView5, R.drawable.profile_no_image), null,
                    Float.valueOf(mboundView5.getResources().getDimension(R.dimen.avatar_size_45)),
                    Float.valueOf(mboundView5.getResources().getDimension(R.dimen.avatar_size_45)), null,
                    Boolean.valueOf(true), null, null, null, false);
        }
        if (creditLabelDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView9, creditLabel);
        }
    }

    /**
     * Stores the view model, marks 0x20, notifies observers of variable id 27 and schedules a
     * pass; on that pass, local field 0 moves to the new view model's getUser().
     */
    public void setUserViewModel(AccountViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Local field 0, the user LiveData; marks bit 0x1 only for field id 0.
     */
    public final boolean onChangeUserViewModelUser(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x40, which is only in the greeting's mask, so the next pass redoes the greeting text
     * alone.
     */
    public void setResources(Resources Resources) {
        this.mResources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Marks 0x80, which is in every fragment-derived mask, so listeners, carousel images and the
     * refresh layout are all recomputed.
     */
    public void setFragment(HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Marks 0x100, so the next pass reloads the service levels and redoes the credit label.
     */
    public void setPlansViewModel(CatalogViewModel PlansViewModel) {
        this.mPlansViewModel = PlansViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelUser(fieldId);
            case 1 :
                return onChangeFirstCarouselIndex(fieldId);
            case 2 :
                return onChangeSecondCarouselIndex(fieldId);
            case 3 :
                return onChangeRefreshing(fieldId);
            case 4 :
                return onChangeServiceLevels(fieldId);
        }
        // An id outside 0 to 4 is never registered by this binding and is reported unhandled.
        return false;
    }
}
