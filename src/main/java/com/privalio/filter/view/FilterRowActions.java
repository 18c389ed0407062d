package com.privalio.filter.view;

public interface FilterRowActions {
   void onRowClosed();

   /**
    * FilterRowViewHolder calls this after every checkbox toggle, even with no row bound.
    */
   void onRowOpened();
}
