/*
 * Draws one row of the home menu: an icon and a title, plus, when selected, a colored title, a
 * right-hand icon and a hidden divider. Construction inflates the row layout and binds its views,
 * and binds the item only when a HomeCardSummary was passed in. The icon comes from a remote image
 * when the item's subtitle holds one. Otherwise it is picked from a local resource pair by the
 * item's link type and selection state. The title comes from the item, or, when that is empty,
 * from a translation keyed by the link type.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.HashMap;
import java.util.Map;

public class HomeItemView extends RelativeLayout {
    /**
     * Maps a link type to a two-entry array of resource ids: loadIcon uses index 0 for the normal
     * row and index 1 for the selected row. The keys match the cases in bindTitle.
     */
    final static Map iconMap = new HashMap();

    static {
        iconMap.put("get_more_points", new int[]{ 2131230917, 2131230918 });
        iconMap.put("tips_for_parents", new int[] { 2131231927, 2131231928 });
        iconMap.put("featured_rewards", new int[] { 2131231313, 2131231314 });
        iconMap.put("retailer_connect", new int[] { 2131232051, 2131232051 });
    }

    @BindView(R.id.homeItemIcon) ImageView mHomeItemIcon;
    @BindView(R.id.homeRightIcon) ImageView mHomeRightIcon;
    @BindView(R.id.homeItemTitle) TextView mHomeItemTitle;
    @BindView(R.id.homeItemDivider) View mHomeItemDivider;

    Context context;
    HomeCardSummary item;
    TranslationStore translator;

    /**
     * Whether the item is drawn in its highlighted style.
     */
    boolean selected;

    /**
     * Constructor used for layout inflation; item stays null, so initView only inflates and binds.
     */
    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HomeItemView(Context context, HomeCardSummary item, boolean selected) {
        super(context);
        this.context = context;
        this.item = item;
        this.selected = selected;
        initView();
    }

    /**
     * Example: with an empty link, type tips_for_parents and selected true, the second resource of
     * that pair is set. An unmapped type gets the single fallback resource. A non-empty link is
     * loaded remotely, with the fallback resource id passed twice.
     */
    private void loadIcon(Context context, String link, ImageView imageView,
            String linkType, boolean selected) {
        if (TextUtils.isEmpty(link)) {
            if (iconMap.get(linkType) != null) {
                if (selected) {
                    imageView.setImageResource(((int[]) iconMap.get(linkType))[1]);
                } else {
                    imageView.setImageResource(((int[]) iconMap.get(linkType))[0]);
                }
            } else {
                imageView.setImageResource(2131232068);
            }
            return;
        }
        ViewUtils.loadImage(link, imageView, 2131232068, 2131232068);
    }

    void bindItem() {
        // The item's subtitle is used as the image address and its link as the icon type key.
        loadIcon(context, item.getSubtitle(), mHomeItemIcon, item.getLink(), selected);
        bindTitle();

        // There is no else branch, so an unselected row keeps the layout's default color, icon and
        // divider.
        if (selected) {
            mHomeItemTitle.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.cyan));
            mHomeRightIcon.setVisibility(VISIBLE);
            mHomeItemDivider.setVisibility(GONE);
        }
    }

    /**
     * When the title is empty, getLink must be non-null, because a string switch on null throws. A
     * link with no matching case gives an empty title.
     */
    void bindTitle() {
        if (!TextUtils.isEmpty(item.getTitle())) {
            mHomeItemTitle.setText(item.getTitle());
        } else {
            switch (item.getLink()) {
                case "featured_rewards":
                    mHomeItemTitle.setText(translate("home_menu_featured_rewards"));
                    break;
                case "get_more_points":
                    mHomeItemTitle.setText(translate("home_menu_get_more_points"));
                    break;
                case "tips_for_parents":
                    mHomeItemTitle.setText(translate("home_menu_parents_facts"));
                    break;
                case "retailer_connect":
                    mHomeItemTitle.setText(translate("home_menu_retailer_connect"));
                    break;
                default:
                    mHomeItemTitle.setText("");
            }
        }
    }

    protected String translate(String key) {
        return translator.translate(key);
    }

    /**
     * translator must be set before bindItem, since bindTitle may call translate. Without an item,
     * binding stops after inflation.
     */
    void initView() {
        translator = DeviceInfo.getPgApp(context).translationManager;

        View view = View.inflate(context, R.layout.stub_home_item, this);
        ButterKnife.bind(this, view);

        if (item == null) return;
        bindItem();
    }
}
