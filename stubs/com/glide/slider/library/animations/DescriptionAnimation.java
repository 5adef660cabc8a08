// Stand-in for GlideSlider's DescriptionAnimation: GlideSlider is not served by the package registry.
package com.glide.slider.library.animations;

/**
 * The animation of a slide's description bar. The app shows only DefaultSliderView slides, which
 * have no description bar, so there is nothing for it to animate.
 */
public class DescriptionAnimation {
}
