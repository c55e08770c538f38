/*
 * Gives DiffUtil the identity and content rules for Book rows.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.evrilix.htsoundpaint.model.bean.Book;

public class DiffShelfCallback extends DiffUtil.ItemCallback<Book> {

    @Override
    public boolean areItemsTheSame(@NonNull  Book book1, @NonNull Book book2) {
        //判断id
        return book1.getSbookId() == book2.getSbookId();
    }

    //返回true为相同，false为不同，不同去更新数据
    @Override
    public boolean areContentsTheSame(@NonNull  Book book1, @NonNull Book book2) {
        // Books with the same sbookId but a new picresurl return false, so DiffUtil rebinds that
        // row; other Book fields are not compared.
        return (book1.getSbookId() == book2.getSbookId()) && (book1.getPicresurl().equals(book2.getPicresurl()));
    }

}
