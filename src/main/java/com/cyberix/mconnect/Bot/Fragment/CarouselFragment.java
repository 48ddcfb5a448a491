package com.cyberix.mconnect.Bot.Fragment;

import androidx.fragment.app.Fragment;

public class CarouselFragment extends Fragment {
}
