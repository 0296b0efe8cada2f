// Stand-in for MPAndroidChart (fork with stockChart; not served by any registry): a data set drawn
// as a line.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
