package com.raltemex.gvx.Tools;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.y0_2;

import java.util.Objects;

/**
 * Extends LinearLayoutManager so that after each superclass step in n0 or p0, every child is
 * scaled and faded by the distance between a reference point and a value taken from two of the
 * child's edge positions. n0 acts only when p equals HORIZONTAL, and p0 only when p equals
 * VERTICAL; otherwise each returns 0 without calling super.
 */
public class ZoomLayoutManager extends LinearLayoutManager {
  public ZoomLayoutManager(int orientation) { super(orientation); }
  
  // Shrinks and fades each child by its distance from the midpoint.
  @Override
  public final int n0(int delta, y0_2 recycler, e1_2 state) {
    if (p == LinearLayoutManager.HORIZONTAL) {
      int r = super.n0(delta, recycler, state);
      float midpoint = n/3f;
      float d2 = 1.5f*midpoint;
      
      for (int i=0; i<v(); i++) {
        View child = u(i);
        Objects.requireNonNull(child);
        // The edge sum is divided by the same 3 as n, so midpoint and the child value are on one
        // scale.
        float dx = Math.abs(midpoint - (r0_2.B(child)+ r0_2.A(child))/3f);
        float scale = Math.min(d2, dx);
        // A linear map from distance to factor: 0 gives 1, and d2 or more gives 0.5, so scale and
        // alpha stay within 0.5 to 1; midpoint 300, d2 450 and dx 225 give 0.75.
        scale = scale*(-0.5f)/d2 + 1f;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(scale);
      }
      // The superclass result is returned unchanged; only the children's appearance is altered.
      return r;
    }
    return 0;
  }
  
  @Override
  public final int p0(int delta, y0_2 recycler, e1_2 state) {
    if (p == LinearLayoutManager.VERTICAL) {
      int r = super.p0(delta, recycler, state);
      // The vertical path divides by 3.8 instead of 3, for both the reference point and the child
      // value.
      float midpoint = o/3.8f;
      float d2 = 1.5f*midpoint;
      
      for (int i = 0; i < v(); i++) {
        View child = u(i);
        Objects.requireNonNull(child);
        float dx = Math.abs(midpoint - (r0_2.y(child)+ r0_2.C(child))/3.8f);
        float scale = Math.min(d2, dx);
        scale = scale*(-0.5f)/d2 + 1f;
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(scale);
      }
      return r;
    }
    return 0;
  }
}
