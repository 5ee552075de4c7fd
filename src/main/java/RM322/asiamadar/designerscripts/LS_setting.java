/*
 * Lays out the named controls of one screen as fractions of the width and height passed in, so the
 * same arrangement stretches to any size. The single method fetches each view by key from the map
 * and sets its left, width, top and height in that order. Nothing is returned. The views fall into
 * two framed blocks: an upper one from 0.01 to 0.29 of the height and a lower one from 0.30 to
 * 0.95, each filled with rows about 0.06 of the height tall.
 */
package RM322.asiamadar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_setting{
/**
 * Precondition: views must hold an entry for every key read below. get returns null for an absent
 * key, and the following .vw access would then throw NullPointerException, leaving the earlier
 * views already moved. The scale argument is not read; only width and height drive the positions.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// This is set before any view is positioned, and 0.3 is a fixed constant that does not depend on
// width, height or scale.
LayoutBuilder.setScaleRate(0.3);
// Each edge is a fraction of the parent size: left is a*width and width is (b - a)*width, so the
// right edge lands at b*width. For width 1000, label1 gets left 20 and width 960, ending at 980.
views.get("label1").vw.setLeft((int)(0.02*width));
// The int cast applies to the difference of the doubles, not to each edge, so truncation can move
// the right edge by one pixel. With width 333, left is (int)6.66 = 6 and width is (int)(326.34 -
// 6.66) = 319, giving a right edge of 325 rather than (int)326.34 = 326.
views.get("label1").vw.setWidth((int)((0.98*width) - (0.02*width)));
views.get("label1").vw.setTop((int)(0.01*height));
// With height 2000, label1 gets top 20 and height 560, framing the four rows that run from 0.01 to
// 0.28.
views.get("label1").vw.setHeight((int)((0.29*height) - (0.01*height)));

// The left column, 0.03 to 0.55 of the width, pairs each edit field with a button in the right
// column at 0.57 to 0.97, with a 0.02 gap between them.
views.get("edittext1").vw.setLeft((int)(0.03*width));
views.get("edittext1").vw.setWidth((int)((0.55*width) - (0.03*width)));
views.get("edittext1").vw.setTop((int)(0.01*height));
views.get("edittext1").vw.setHeight((int)((0.07*height) - (0.01*height)));

views.get("button1").vw.setLeft((int)(0.57*width));
views.get("button1").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("button1").vw.setTop((int)(0.015*height));
views.get("button1").vw.setHeight((int)((0.07*height) - (0.015*height)));

views.get("edittext2").vw.setLeft((int)(0.03*width));
views.get("edittext2").vw.setWidth((int)((0.55*width) - (0.03*width)));
views.get("edittext2").vw.setTop((int)(0.08*height));
views.get("edittext2").vw.setHeight((int)((0.14*height) - (0.08*height)));

views.get("button2").vw.setLeft((int)(0.57*width));
views.get("button2").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("button2").vw.setTop((int)(0.08*height));
views.get("button2").vw.setHeight((int)((0.14*height) - (0.08*height)));

views.get("edittext3").vw.setLeft((int)(0.03*width));
views.get("edittext3").vw.setWidth((int)((0.55*width) - (0.03*width)));
views.get("edittext3").vw.setTop((int)(0.15*height));
views.get("edittext3").vw.setHeight((int)((0.21*height) - (0.15*height)));

views.get("button5").vw.setLeft((int)(0.57*width));
views.get("button5").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("button5").vw.setTop((int)(0.15*height));
views.get("button5").vw.setHeight((int)((0.21*height) - (0.15*height)));

views.get("button6").vw.setLeft((int)(0.57*width));
views.get("button6").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("button6").vw.setTop((int)(0.22*height));
views.get("button6").vw.setHeight((int)((0.28*height) - (0.22*height)));

// This row splits into three columns: spinner2 at 0.02 to 0.27, edittext4 at 0.25 to 0.57 and
// button6 at 0.57 to 0.97.
views.get("edittext4").vw.setLeft((int)(0.25*width));
views.get("edittext4").vw.setWidth((int)((0.57*width) - (0.25*width)));
views.get("edittext4").vw.setTop((int)(0.22*height));
views.get("edittext4").vw.setHeight((int)((0.28*height) - (0.22*height)));

views.get("spinner2").vw.setLeft((int)(0.02*width));
views.get("spinner2").vw.setWidth((int)((0.27*width) - (0.02*width)));
views.get("spinner2").vw.setTop((int)(0.22*height));
views.get("spinner2").vw.setHeight((int)((0.28*height) - (0.22*height)));

// label2 spans 0.30 to 0.95 of the height, and every row from 0.31 to 0.93 falls within its
// bounds.
views.get("label2").vw.setLeft((int)(0.02*width));
views.get("label2").vw.setWidth((int)((0.98*width) - (0.02*width)));
views.get("label2").vw.setTop((int)(0.3*height));
views.get("label2").vw.setHeight((int)((0.95*height) - (0.3*height)));

views.get("button8").vw.setLeft((int)(0.57*width));
views.get("button8").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("button8").vw.setTop((int)(0.31*height));
views.get("button8").vw.setHeight((int)((0.37*height) - (0.31*height)));

views.get("spinner1").vw.setLeft((int)(0.02*width));
views.get("spinner1").vw.setWidth((int)((0.27*width) - (0.02*width)));
views.get("spinner1").vw.setTop((int)(0.31*height));
views.get("spinner1").vw.setHeight((int)((0.37*height) - (0.31*height)));

views.get("edittext6").vw.setLeft((int)(0.25*width));
views.get("edittext6").vw.setWidth((int)((0.57*width) - (0.25*width)));
views.get("edittext6").vw.setTop((int)(0.31*height));
views.get("edittext6").vw.setHeight((int)((0.37*height) - (0.31*height)));

// From here each row starts 0.07 of the height lower than the last and is 0.06 tall. Most rows
// pair a *_key view in the right column with a partner at 0.1 to 0.5.
views.get("miss_key").vw.setLeft((int)(0.57*width));
views.get("miss_key").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("miss_key").vw.setTop((int)(0.38*height));
views.get("miss_key").vw.setHeight((int)((0.44*height) - (0.38*height)));

views.get("miss_call").vw.setLeft((int)(0.1*width));
views.get("miss_call").vw.setWidth((int)((0.5*width) - (0.1*width)));
views.get("miss_call").vw.setTop((int)(0.38*height));
views.get("miss_call").vw.setHeight((int)((0.44*height) - (0.38*height)));

views.get("remot_key").vw.setLeft((int)(0.57*width));
views.get("remot_key").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("remot_key").vw.setTop((int)(0.45*height));
views.get("remot_key").vw.setHeight((int)((0.51*height) - (0.45*height)));

views.get("remot_set").vw.setLeft((int)(0.1*width));
views.get("remot_set").vw.setWidth((int)((0.5*width) - (0.1*width)));
views.get("remot_set").vw.setTop((int)(0.45*height));
views.get("remot_set").vw.setHeight((int)((0.51*height) - (0.45*height)));

views.get("dozd_key").vw.setLeft((int)(0.57*width));
views.get("dozd_key").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("dozd_key").vw.setTop((int)(0.52*height));
views.get("dozd_key").vw.setHeight((int)((0.58*height) - (0.52*height)));

views.get("dozd_set").vw.setLeft((int)(0.1*width));
views.get("dozd_set").vw.setWidth((int)((0.5*width) - (0.1*width)));
views.get("dozd_set").vw.setTop((int)(0.52*height));
views.get("dozd_set").vw.setHeight((int)((0.58*height) - (0.52*height)));

views.get("zon_key").vw.setLeft((int)(0.57*width));
views.get("zon_key").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("zon_key").vw.setTop((int)(0.59*height));
views.get("zon_key").vw.setHeight((int)((0.65*height) - (0.59*height)));

// The zon row uses the three-column split of the spinner rows instead of the 0.1 to 0.5 slot.
views.get("zon_set").vw.setLeft((int)(0.02*width));
views.get("zon_set").vw.setWidth((int)((0.27*width) - (0.02*width)));
views.get("zon_set").vw.setTop((int)(0.59*height));
views.get("zon_set").vw.setHeight((int)((0.65*height) - (0.59*height)));

views.get("zon_num").vw.setLeft((int)(0.25*width));
views.get("zon_num").vw.setWidth((int)((0.57*width) - (0.25*width)));
views.get("zon_num").vw.setTop((int)(0.59*height));
views.get("zon_num").vw.setHeight((int)((0.65*height) - (0.59*height)));

views.get("in_key").vw.setLeft((int)(0.57*width));
views.get("in_key").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("in_key").vw.setTop((int)(0.66*height));
views.get("in_key").vw.setHeight((int)((0.72*height) - (0.66*height)));

views.get("in_set").vw.setLeft((int)(0.1*width));
views.get("in_set").vw.setWidth((int)((0.5*width) - (0.1*width)));
views.get("in_set").vw.setTop((int)(0.66*height));
views.get("in_set").vw.setHeight((int)((0.72*height) - (0.66*height)));

views.get("in1_out1").vw.setLeft((int)(0.57*width));
views.get("in1_out1").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("in1_out1").vw.setTop((int)(0.73*height));
views.get("in1_out1").vw.setHeight((int)((0.79*height) - (0.73*height)));

views.get("in1_time").vw.setLeft((int)(0.1*width));
views.get("in1_time").vw.setWidth((int)((0.5*width) - (0.1*width)));
views.get("in1_time").vw.setTop((int)(0.73*height));
views.get("in1_time").vw.setHeight((int)((0.79*height) - (0.73*height)));

views.get("set_key").vw.setLeft((int)(0.57*width));
views.get("set_key").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("set_key").vw.setTop((int)(0.8*height));
views.get("set_key").vw.setHeight((int)((0.86*height) - (0.8*height)));

views.get("set_set").vw.setLeft((int)(0.1*width));
views.get("set_set").vw.setWidth((int)((0.5*width) - (0.1*width)));
views.get("set_set").vw.setTop((int)(0.8*height));
views.get("set_set").vw.setHeight((int)((0.86*height) - (0.8*height)));

// reset_key is the last view and has no left-hand partner. Its row ends at 0.93, inside label2's
// lower edge at 0.95.
views.get("reset_key").vw.setLeft((int)(0.57*width));
views.get("reset_key").vw.setWidth((int)((0.97*width) - (0.57*width)));
views.get("reset_key").vw.setTop((int)(0.87*height));
views.get("reset_key").vw.setHeight((int)((0.93*height) - (0.87*height)));

 
 }
}
