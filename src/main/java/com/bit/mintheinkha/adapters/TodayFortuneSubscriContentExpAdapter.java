/*
 * Drives an expandable list of subscription content: each group is labelled with a date, and each
 * child shows a weekday icon and a title. setScriptionContentData swaps in a new group list and
 * redraws. Tapping a child opens a dialog that cannot be cancelled, where an ExoPlayer streams
 * that child's link. One player object is held in a field and reused by every child. It is created
 * on first tap and released only by the dialog's close button. A stored "pref" setting decides
 * whether group, child and dialog text use the font from Util.ChangeTitleFont.
 */
package com.bit.mintheinkha.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.SubscriptionContentGroup;
import com.bit.mintheinkha.util.Util;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;

public class TodayFortuneSubscriContentExpAdapter extends BaseExpandableListAdapter {

    /**
     * Indexed at two levels: group position picks a SubscriptionContentGroup, child position picks
     * an entry in its child list.
     */
    public ArrayList<SubscriptionContentGroup> subscriptionContentGroupList;
    /**
     * These view fields are overwritten by each getGroupView, getChildView or tap, so they only
     * ever point at the views handled most recently.
     */
    public StyledPlayerView styledPlayerView;
    /**
     * Shared by all children: null until the first tap, then kept until the close button releases
     * it and sets it back to null.
     */
    public ExoPlayer player;
    public TextView tvGroup, tvChild, tvTitle;
    public ImageView ivGroupArrow, ivDays;
    public String songLink;
    public Button closeBtn;
    /**
     * Read from Application's context, so the adapter can be built with no arguments.
     */
    public final SharedPreferences pref;

    public TodayFortuneSubscriContentExpAdapter() {
        subscriptionContentGroupList = new ArrayList<>();
        pref = Application.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    @Override
    public int getGroupCount() {
        return subscriptionContentGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the group's own child list, so groups can hold different numbers of
        // children.
        return subscriptionContentGroupList.get(groupPosition).getSubscriptionContentChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A recycled row view is reused when offered; a new one is inflated only when convertView
        // is null.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.view_holder_sub_content_group, parent, false);
        }

        tvGroup = convertView.findViewById(R.id.tv_group);
        ivGroupArrow = convertView.findViewById(R.id.iv_group_arrow);

        // The font changes only when the stored value equals "FONT_ZAWGYI", ignoring case; a
        // missing key yields the empty default and leaves the typeface alone.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            tvGroup.setTypeface(Util.ChangeTitleFont(Application.getContext()));
        }

        // The arrow follows the expanded state on every call, so a recycled group view never keeps
        // an arrow from another group.
        if (isExpanded) {
            ivGroupArrow.setImageResource(R.drawable.chevron_down);
        } else {
            ivGroupArrow.setImageResource(R.drawable.chevron_right);
        }

        // A group's label is its date string.
        tvGroup.setText(subscriptionContentGroupList.get(groupPosition).getDate());


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // Same reuse rule as for group views: inflate only when no recycled view is given.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.view_holder_sub_content_child, parent, false);
        }
        ivDays = convertView.findViewById(R.id.iv_days);
        tvChild = convertView.findViewById(R.id.tv_child);
        ImageButton ibPlay = convertView.findViewById(R.id.ib_play);

        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            tvChild.setTypeface(Util.ChangeTitleFont(Application.getContext()));
        }

        // 1 = Monday ... 7 = Sunday
        switch (subscriptionContentGroupList.get(groupPosition).getSubscriptionContentChildList().get(childPosition).getDayServiceType()) {
            case 1:
                ivDays.setImageResource(R.drawable.monday);
                break;
            case 2:
                ivDays.setImageResource(R.drawable.tuesday);
                break;
            case 3:
                ivDays.setImageResource(R.drawable.wednesday);
                break;
            case 4:
                ivDays.setImageResource(R.drawable.thursday);
                break;
            case 5:
                ivDays.setImageResource(R.drawable.friday);
                break;
            case 6:
                ivDays.setImageResource(R.drawable.saturday);
                break;
            case 7:
                ivDays.setImageResource(R.drawable.sunday);
                break;
            default:
                // Any value outside 1 to 7, for example 0 or 8, falls back to the launcher icon.
                ivDays.setImageResource(R.mipmap.ic_launcher);
                break;
        }

        tvChild.setText(subscriptionContentGroupList.get(groupPosition).getSubscriptionContentChildList().get(childPosition).getTitle());

        // The listener is set again on each call and captures the current group and child
        // positions, so a recycled view opens the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when tapped, so it comes from whichever list is set at that
                // moment.
                songLink = subscriptionContentGroupList.get(groupPosition).getSubscriptionContentChildList().get(childPosition).getLink();
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // Inflated with no parent because the view goes into the dialog, not into the
                // list.
                View view = layoutInflater.inflate(R.layout.custom_exo_player, null);

                styledPlayerView = view.findViewById(R.id.player_view);
                tvTitle = view.findViewById(R.id.tv_title);
                closeBtn = view.findViewById(R.id.btn_close);
                tvTitle.setText(subscriptionContentGroupList.get(groupPosition).getDate());

                // Back presses and outside taps cannot dismiss the dialog, so the close button is
                // the only dismissal the code handles, and it releases the player.
                builder.setCancelable(false);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.show();

                if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                    tvTitle.setTypeface(Util.ChangeTitleFont(Application.getContext()));
                    closeBtn.setTypeface(Util.ChangeTitleFont(Application.getContext()));
                }

                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Releasing and setting the field to null makes the next tap build a new
                        // player instead of using a released one.
                        if (player != null) {
                            player.release();
                            player = null;
                        }

                        dialog.dismiss();
                    }
                });
                //exo player
                if (player == null) {
                    // ExoPlayer using Builder
                    player = new ExoPlayer.Builder(Application.getContext()).build();
                }

                // If an earlier player was never released, it is reused here, and the media item
                // set below replaces what it was playing.
                styledPlayerView.setPlayer(player);

                // Media Item
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(songLink));

                //  adding MediaItem to player
                player.setMediaItem(mediaItem);

                // prepare starts loading the item; with play-when-ready set, playback begins once
                // enough is buffered.
                player.prepare();

                // playing media file
                player.setPlayWhenReady(true);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the click listener set on each child
        // view instead.
        return false;
    }

    /**
     * Keeps the caller's list object, not a copy, and redraws groups and children.
     */
    public void setScriptionContentData(ArrayList<SubscriptionContentGroup> subscriptionContentGroupList) {
        this.subscriptionContentGroupList = subscriptionContentGroupList;
        notifyDataSetChanged();
    }


}
