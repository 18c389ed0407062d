package com.privalio.filter.view;

public interface FilterRowActions {
   void onRowClosed();

   /**
    * FilterRowViewHolder calls this when the trips row is ticked; onRowClosed after any other toggle.
    */
   void onRowOpened();
}
