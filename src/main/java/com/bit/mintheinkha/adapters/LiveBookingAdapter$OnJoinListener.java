package com.bit.mintheinkha.adapters;

import com.bit.mintheinkha.models.liveBooking.BookingInfo;

/**
 * Called when the join card of a booking with status 3 is tapped.
 */
public interface LiveBookingAdapter$OnJoinListener {
        void onJoin(BookingInfo bookingInfo);
    }
