/*
 * Places the six views of one screen after a library scaling pass over all views at rate 0.3. Each
 * view gets a rectangle whose edges are fixed fractions of the width and height passed in,
 * truncated to int pixels. Every key looked up must exist in the map, or get returns null and the
 * setter call throws a NullPointerException.
 */
package RM322.asiamadar.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0)*width));views.get("label1").vw.setWidth((int)((1)*width - ((0)*width)));views.get("label1").vw.setTop((int)((0)*height));views.get("label1").vw.setHeight((int)((0.030)*height - ((0)*height)));
// The width is the right fraction times width minus the left fraction times width, before
// truncation; a 1000-pixel-wide parent gives label2 left 750 and width 200.
views.get("label2").vw.setLeft((int)((0.750)*width));views.get("label2").vw.setWidth((int)((0.950)*width - ((0.750)*width)));views.get("label2").vw.setTop((int)((0.950)*height));views.get("label2").vw.setHeight((int)((0.990)*height - ((0.950)*height)));
views.get("label3").vw.setLeft((int)((0.150)*width));views.get("label3").vw.setWidth((int)((0.850)*width - ((0.150)*width)));views.get("label3").vw.setTop((int)((0.570)*height));views.get("label3").vw.setHeight((int)((0.625)*height - ((0.570)*height)));
views.get("label4").vw.setLeft((int)((0.150)*width));views.get("label4").vw.setWidth((int)((0.750)*width - ((0.150)*width)));views.get("label4").vw.setTop((int)((0.860)*height));views.get("label4").vw.setHeight((int)((0.930)*height - ((0.860)*height)));
views.get("edittext1").vw.setLeft((int)((0.100)*width));views.get("edittext1").vw.setWidth((int)((0.550)*width - ((0.100)*width)));views.get("edittext1").vw.setTop((int)((0.640)*height));views.get("edittext1").vw.setHeight((int)((0.700)*height - ((0.640)*height)));
views.get("button1").vw.setLeft((int)((0.600)*width));views.get("button1").vw.setWidth((int)((0.900)*width - ((0.600)*width)));views.get("button1").vw.setTop((int)((0.650)*height));views.get("button1").vw.setHeight((int)((0.710)*height - ((0.650)*height)));
}
}
