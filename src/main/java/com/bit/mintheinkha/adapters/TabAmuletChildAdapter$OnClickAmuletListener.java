package com.bit.mintheinkha.adapters;

/**
 * Receives the amulet's idx and the trimmed phone text, which may be empty.
 */
public interface TabAmuletChildAdapter$OnClickAmuletListener {
        void onClick(String amuletId, String phone);
    }
