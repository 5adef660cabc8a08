package com.bit.mintheinkha.fragments;

import androidx.fragment.app.Fragment;

/**
 * Empty base type that ChooseDateFragment and ChooseGenderFragment extend.
 */
public class BaseFragment extends Fragment {
}
