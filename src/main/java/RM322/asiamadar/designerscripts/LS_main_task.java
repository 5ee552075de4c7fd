/*
 * Lays out the task screen the same way: set the scale rate, run the library scaling over every
 * view, then give each of twenty-three named views a left, top, width and height as fractions of
 * the given width and height. The rectangles form horizontal bands from top to bottom, and smaller
 * views sit inside the bounds of a larger label. A missing key makes get return null and the
 * setter call fail.
 */
package RM322.asiamadar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_task{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll so that the pass uses it; the setters below then overwrite the
// position and size of each view they name.
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label3").vw.setLeft((int)((0.010)*width));views.get("label3").vw.setWidth((int)((0.990)*width - ((0.010)*width)));views.get("label3").vw.setTop((int)((0.010)*height));views.get("label3").vw.setHeight((int)((0.210)*height - ((0.010)*height)));
// listview1 spans 0.02 to 0.20 of the height, inside label3's 0.01 to 0.21 band; at height 1000
// that is top 20, height 180 within top 10, height 200.
views.get("listview1").vw.setLeft((int)((0.020)*width));views.get("listview1").vw.setWidth((int)((0.980)*width - ((0.020)*width)));views.get("listview1").vw.setTop((int)((0.020)*height));views.get("listview1").vw.setHeight((int)((0.200)*height - ((0.020)*height)));
// label6 covers 0.22 to 0.43 and encloses two rows: label1 with the out1 views at 0.23 to 0.32,
// and label2 with the out2 views at 0.33 to 0.42.
views.get("label6").vw.setLeft((int)((0.020)*width));views.get("label6").vw.setWidth((int)((0.980)*width - ((0.020)*width)));views.get("label6").vw.setTop((int)((0.220)*height));views.get("label6").vw.setHeight((int)((0.430)*height - ((0.220)*height)));
views.get("label1").vw.setLeft((int)((0.020)*width));views.get("label1").vw.setWidth((int)((0.970)*width - ((0.020)*width)));views.get("label1").vw.setTop((int)((0.230)*height));views.get("label1").vw.setHeight((int)((0.320)*height - ((0.230)*height)));
// The out1 views split the row at 0.03, 0.20, 0.37 and 0.54 of the width, about 170 pixels each at
// width 1000. Each width is a difference of unrounded products, so after truncation a right edge
// can fall up to one pixel short of the next left edge.
views.get("out1_pls").vw.setLeft((int)((0.030)*width));views.get("out1_pls").vw.setWidth((int)((0.200)*width - ((0.030)*width)));views.get("out1_pls").vw.setTop((int)((0.230)*height));views.get("out1_pls").vw.setHeight((int)((0.320)*height - ((0.230)*height)));
views.get("out1_off").vw.setLeft((int)((0.200)*width));views.get("out1_off").vw.setWidth((int)((0.370)*width - ((0.200)*width)));views.get("out1_off").vw.setTop((int)((0.230)*height));views.get("out1_off").vw.setHeight((int)((0.320)*height - ((0.230)*height)));
views.get("out1_on").vw.setLeft((int)((0.370)*width));views.get("out1_on").vw.setWidth((int)((0.540)*width - ((0.370)*width)));views.get("out1_on").vw.setTop((int)((0.230)*height));views.get("out1_on").vw.setHeight((int)((0.320)*height - ((0.230)*height)));
views.get("label2").vw.setLeft((int)((0.020)*width));views.get("label2").vw.setWidth((int)((0.970)*width - ((0.020)*width)));views.get("label2").vw.setTop((int)((0.330)*height));views.get("label2").vw.setHeight((int)((0.420)*height - ((0.330)*height)));
views.get("out2_pls").vw.setLeft((int)((0.030)*width));views.get("out2_pls").vw.setWidth((int)((0.200)*width - ((0.030)*width)));views.get("out2_pls").vw.setTop((int)((0.330)*height));views.get("out2_pls").vw.setHeight((int)((0.420)*height - ((0.330)*height)));
views.get("out2_off").vw.setLeft((int)((0.200)*width));views.get("out2_off").vw.setWidth((int)((0.370)*width - ((0.200)*width)));views.get("out2_off").vw.setTop((int)((0.330)*height));views.get("out2_off").vw.setHeight((int)((0.420)*height - ((0.330)*height)));
views.get("out2_on").vw.setLeft((int)((0.370)*width));views.get("out2_on").vw.setWidth((int)((0.540)*width - ((0.370)*width)));views.get("out2_on").vw.setTop((int)((0.330)*height));views.get("out2_on").vw.setHeight((int)((0.420)*height - ((0.330)*height)));
// label4 covers 0.46 to 0.75 and encloses inf1, inf2 and call at 0.48 to 0.59, then luck and
// unluck at 0.61 to 0.72, each 0.21 of the width.
views.get("label4").vw.setLeft((int)((0.020)*width));views.get("label4").vw.setWidth((int)((0.980)*width - ((0.020)*width)));views.get("label4").vw.setTop((int)((0.460)*height));views.get("label4").vw.setHeight((int)((0.750)*height - ((0.460)*height)));
views.get("inf1").vw.setLeft((int)((0.060)*width));views.get("inf1").vw.setWidth((int)((0.270)*width - ((0.060)*width)));views.get("inf1").vw.setTop((int)((0.480)*height));views.get("inf1").vw.setHeight((int)((0.590)*height - ((0.480)*height)));
views.get("inf2").vw.setLeft((int)((0.390)*width));views.get("inf2").vw.setWidth((int)((0.600)*width - ((0.390)*width)));views.get("inf2").vw.setTop((int)((0.480)*height));views.get("inf2").vw.setHeight((int)((0.590)*height - ((0.480)*height)));
views.get("call").vw.setLeft((int)((0.720)*width));views.get("call").vw.setWidth((int)((0.930)*width - ((0.720)*width)));views.get("call").vw.setTop((int)((0.480)*height));views.get("call").vw.setHeight((int)((0.590)*height - ((0.480)*height)));
views.get("luck").vw.setLeft((int)((0.220)*width));views.get("luck").vw.setWidth((int)((0.430)*width - ((0.220)*width)));views.get("luck").vw.setTop((int)((0.610)*height));views.get("luck").vw.setHeight((int)((0.720)*height - ((0.610)*height)));
views.get("unluck").vw.setLeft((int)((0.570)*width));views.get("unluck").vw.setWidth((int)((0.780)*width - ((0.570)*width)));views.get("unluck").vw.setTop((int)((0.610)*height));views.get("unluck").vw.setHeight((int)((0.720)*height - ((0.610)*height)));
// label5 spans the full band 0.77 to 0.88, which spinner1, label8 and label7 share side by side at
// 0.04–0.31, 0.32–0.60 and 0.60–0.96 of the width.
views.get("label5").vw.setLeft((int)((0.020)*width));views.get("label5").vw.setWidth((int)((0.980)*width - ((0.020)*width)));views.get("label5").vw.setTop((int)((0.770)*height));views.get("label5").vw.setHeight((int)((0.880)*height - ((0.770)*height)));
views.get("label7").vw.setLeft((int)((0.600)*width));views.get("label7").vw.setWidth((int)((0.960)*width - ((0.600)*width)));views.get("label7").vw.setTop((int)((0.770)*height));views.get("label7").vw.setHeight((int)((0.880)*height - ((0.770)*height)));
views.get("label8").vw.setLeft((int)((0.320)*width));views.get("label8").vw.setWidth((int)((0.600)*width - ((0.320)*width)));views.get("label8").vw.setTop((int)((0.770)*height));views.get("label8").vw.setHeight((int)((0.880)*height - ((0.770)*height)));
views.get("spinner1").vw.setLeft((int)((0.040)*width));views.get("spinner1").vw.setWidth((int)((0.310)*width - ((0.040)*width)));views.get("spinner1").vw.setTop((int)((0.770)*height));views.get("spinner1").vw.setHeight((int)((0.880)*height - ((0.770)*height)));
// Both buttons share the bottom band 0.90 to 0.97, with a gap from 0.48 to 0.52 of the width; at
// height 1000 each gets top 900, height 70.
views.get("button1").vw.setLeft((int)((0.050)*width));views.get("button1").vw.setWidth((int)((0.480)*width - ((0.050)*width)));views.get("button1").vw.setTop((int)((0.900)*height));views.get("button1").vw.setHeight((int)((0.970)*height - ((0.900)*height)));
views.get("button2").vw.setLeft((int)((0.520)*width));views.get("button2").vw.setWidth((int)((0.950)*width - ((0.520)*width)));views.get("button2").vw.setTop((int)((0.900)*height));views.get("button2").vw.setHeight((int)((0.970)*height - ((0.900)*height)));
}
}
