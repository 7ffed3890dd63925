/*
 * Declares the fields a home-screen binding shares: the fragment, the account and catalog view
 * models, resources, and the two carousel images. A subclass supplies the carousel images through
 * the constructor from its view slots.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.account.AccountViewModel;
import app.catalog.CatalogViewModel;

import com.quarotec.client.fragment.home.HomeFragment;
import com.google.android.material.textfield.TextInputLayout;

public abstract class HomeBinding extends
		ViewDataBinding {
			/**
			 * These public fields are declared without initial values and are never assigned or
			 * read in this class.
			 */
			public HomeFragment mFragment;

			public AccountViewModel mUserViewModel;

			public Resources mResources;

			public CatalogViewModel mPlansViewModel;

			public final ImageView firstCarouselImage;
			public final ImageView secondCarouselImage;

			public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _nonNullLeftImage, ImageView _nonNullRightImage, TextInputLayout textInputSearch) {
				super(_bindingComponent, _root, _localFieldCount);
				this.firstCarouselImage = _nonNullLeftImage;
				this.secondCarouselImage = _nonNullRightImage;
			}
		}
