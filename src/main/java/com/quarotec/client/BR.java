/*
 * Maps each binding variable name to the integer that binding code passes to setVariable, from 0
 * to 48 with no gaps, and then gives some of those integers a second name. A binding tells
 * variables apart only by number, so an alias and its target are one variable. For example,
 * setting onSubmit or clickListener both set variable 4.
 */
package com.quarotec.client;

/**
 * Data-binding variable ids, written by hand (no data-binding compiler here). Each keeps the number the
 * code passes to setVariable; the names the code uses symbolically stand for the same numbers.
 */
public class BR {
    /**
     * Data binding treats id 0 as "every property", so _all must stay 0 and no real variable may
     * take it.
     */
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int profile = 2;
    public static final int brand = 3;
    public static final int clickListener = 4;
    public static final int confirm = 5;
    public static final int dialog = 6;
    public static final int cancel = 7;
    public static final int comment = 8;
    public static final int catalogViewModel = 9;
    public static final int context = 10;
    public static final int onChoosePlan = 11;
    public static final int date = 12;
    public static final int clickListener2 = 13;
    public static final int image = 14;
    public static final int fragment = 15;
    public static final int flagTwo = 16;
    public static final int visible = 17;
    public static final int flagOne = 18;
    public static final int holder = 19;
    public static final int requestImage = 20;
    public static final int url = 21;
    public static final int size = 22;
    public static final int items = 23;
    public static final int serviceLevel = 24;
    public static final int loading = 25;
    public static final int requestLog = 26;
    public static final int viewModel = 27;
    public static final int accountViewModel = 28;
    public static final int position = 29;
    public static final int menuItem = 30;
    public static final int headerCount = 31;
    public static final int model = 32;
    public static final int itemClickListener = 33;
    public static final int borderDrawable = 34;
    public static final int plan = 35;
    public static final int planOrder = 36;
    public static final int planViewModel = 37;
    public static final int resources = 38;
    public static final int checkRequest = 39;
    public static final int showCount = 40;
    public static final int showStatus = 41;
    public static final int showGroups = 42;
    public static final int text = 43;
    public static final int title = 44;
    public static final int message = 45;
    public static final int cardItem = 46;
    public static final int user = 47;
    /**
     * A new variable needs a number above 48; reusing a taken number would silently merge it with
     * the existing variable.
     */
    public static final int imageSize = 48;

    // names the code uses for the variables above
    public static final int onSubmit = clickListener;
    public static final int onCancel = clickListener2;
    public static final int brandViewModel = catalogViewModel;
    public static final int sharedViewModel = catalogViewModel;
    public static final int clickHandler = fragment;
    public static final int orderViewModel = viewModel;
    /**
     * paypalButtonPresenter is 33 and presenter is 35, the numbers of itemClickListener and plan.
     */
    public static final int paypalButtonPresenter = itemClickListener;
    public static final int presenter = plan;
    /**
     * item is 39 and handler is 40, so they collide with checkRequest and showCount in any layout
     * that declares both names.
     */
    public static final int item = checkRequest;
    public static final int handler = showCount;
    public static final int settings = user;
}
