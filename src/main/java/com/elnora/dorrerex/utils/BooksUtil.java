/*
 * Helpers that pick or merge entries from lists of collection pages and book groups. getPages and
 * getDatas read page lists, getFirstPageData reads the page_data label of the first page, and
 * getBooksByType and getBooksByTypeAndReview search book groups by type. getPages sets fields on
 * the items of the page it returns, and getBooksByType adds to the book list of its first match.
 */
package com.elnora.dorrerex.utils;

import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;

import java.util.ArrayList;

public class BooksUtil {

    /**
     * Returns the first page that has at least one data item, or null when none does. If that
     * page's page_data is "pintu" and the list has a second element with the same item count, item
     * i of the match gets the audio and image of item i of result.get(1) as its back audio and
     * back image. The source is always index 1, whichever page matched.
     */
    public static MyCollectionEntity.DataEntity.PageData getPages(ArrayList<MyCollectionEntity.DataEntity.PageData> result){
        if(result==null){
            return null;
        }
        for(MyCollectionEntity.DataEntity.PageData pageData : result){
            if(pageData != null &&pageData.getData()!=null && pageData.getData().size()>0){
                if(pageData.getPage_data().equals("pintu") && result.size()>1){
                    MyCollectionEntity.DataEntity.PageData userData = result.get(1);
                    if(userData!=null && userData.getData()!=null && userData.getData().size()==pageData.getData().size()){
                        for(int i=0;i<userData.getData().size();i++) {
                            MyCollectionEntity.DataEntity.PageData.Data backData = userData.getData().get(i);
                            pageData.getData().get(i).setBackAudio(backData.getAudio());
                            pageData.getData().get(i).setBackImage(backData.getImage());
                        }
                    }
                }
                return pageData;
            }
        }
        return null;
    }

    /**
     * Flattens every page's items into one new list in page order, skipping null pages and null
     * item lists; a null input gives an empty list.
     */
    public static ArrayList<MyCollectionEntity.DataEntity.PageData.Data> getDatas(ArrayList<MyCollectionEntity.DataEntity.PageData> result){
        ArrayList<MyCollectionEntity.DataEntity.PageData.Data> data=new ArrayList<>();
        if(result==null){
            return data;
        }
        for(int i=0;i<result.size();i++){
            MyCollectionEntity.DataEntity.PageData pageData = result.get(i);
            for(int j=0;pageData!=null && pageData.getData()!=null && j<pageData.getData().size();j++){
                data.add(pageData.getData().get(j));
            }
        }
        return data;
    }

    /**
     * Returns the first group whose type matches, after appending the books of every later match
     * to its book list. If either book list is null, that later group is not merged. Returns null
     * when no type matches.
     */
    public static BooksEntity.DataEntity getBooksByType(ArrayList<BooksEntity.DataEntity> data, String type){
        BooksEntity.DataEntity booksData = null;
        for(BooksEntity.DataEntity booksEntity : data){
            if(booksEntity.getType().equals(type)){
                if(booksData==null){
                    booksData = booksEntity;
                }else {
                    if(booksData.getBooks()!=null && booksEntity.getBooks()!=null){
                        booksData.getBooks().addAll(booksEntity.getBooks());
                    }
                }
            }
        }

        return booksData;
    }

    public static BooksEntity.DataEntity getBooksByTypeAndReview(ArrayList<BooksEntity.DataEntity> data, String type, int review){
        for(BooksEntity.DataEntity booksEntity : data){
            if(booksEntity.getType().equals(type)){
                if(booksEntity.getReview()==review){
                    return booksEntity;
                }
            }
        }

        return null;
    }

    /**
     * Takes page_data from the first non-null page. Returns "" for a null or empty list.
     */
    public static String getFirstPageData(ArrayList<MyCollectionEntity.DataEntity.PageData> result){
        ArrayList<MyCollectionEntity.DataEntity.PageData> data=new ArrayList<>();
        String value="";
        if(result==null){
            return value;
        }
        for(int i=0;i<result.size();i++){
            MyCollectionEntity.DataEntity.PageData pageData = result.get(i);
            if(pageData!=null) {
                // A non-null page with a null page_data makes the result null rather than the
                // default.
                value = pageData.getPage_data();
                break;
            }
        }
        return value;
    }
}
