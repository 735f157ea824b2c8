/*
 * Adds nothing beyond the loading show and hide calls of BaseView.
 */
package com.lorlatro.baohui.i;

public interface MineView extends BaseView {

}
