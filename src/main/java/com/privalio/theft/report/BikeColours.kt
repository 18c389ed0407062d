package com.privalio.theft.report

import com.privalio.theft.model2.BikeColor
import com.stella.stella.R

/**
 * The bike colours offered in the theft report. colorString is the English name used by a bike
 * type's "color" characteristic; colorCode and colorName are the colour and string resources.
 */
object BikeColours {
    /**
     * A new list on every read, so a selection made on one list does not show up in another.
     */
    val colours: ArrayList<BikeColor>
        get() = arrayListOf(
            BikeColor("#000000", R.color.bike_colour_black, R.string.bike_colour_black, "black", false),
            BikeColor("#FFFFFF", R.color.bike_colour_white, R.string.bike_colour_white, "white", false),
            BikeColor("#808080", R.color.bike_colour_grey, R.string.bike_colour_grey, "grey", false),
            BikeColor("#C0C0C0", R.color.bike_colour_silver, R.string.bike_colour_silver, "silver", false),
            BikeColor("#D32F2F", R.color.bike_colour_red, R.string.bike_colour_red, "red", false),
            BikeColor("#F57C00", R.color.bike_colour_orange, R.string.bike_colour_orange, "orange", false),
            BikeColor("#FBC02D", R.color.bike_colour_yellow, R.string.bike_colour_yellow, "yellow", false),
            BikeColor("#388E3C", R.color.bike_colour_green, R.string.bike_colour_green, "green", false),
            BikeColor("#1976D2", R.color.bike_colour_blue, R.string.bike_colour_blue, "blue", false),
            BikeColor("#7B1FA2", R.color.bike_colour_purple, R.string.bike_colour_purple, "purple", false),
            BikeColor("#E91E63", R.color.bike_colour_pink, R.string.bike_colour_pink, "pink", false),
            BikeColor("#795548", R.color.bike_colour_brown, R.string.bike_colour_brown, "brown", false),
            BikeColor("#D7CCC8", R.color.bike_colour_beige, R.string.bike_colour_beige, "beige", false)
        )
}
