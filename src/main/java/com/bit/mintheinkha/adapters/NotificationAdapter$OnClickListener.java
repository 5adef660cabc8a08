package com.bit.mintheinkha.adapters;

/**
 * pos is the clicked item's index in the adapter's list, or -1 if it has been removed.
 */
public interface NotificationAdapter$OnClickListener {
        void onClick(Integer pos);
    }
