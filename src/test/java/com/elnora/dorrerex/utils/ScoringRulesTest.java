package com.elnora.dorrerex.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;

import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData.Data;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData.Data.Correct;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIOralEvaluationWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The stage test's stars (TestUtils.getStar) and the coloured words of an evaluation (CorrectUtils). */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {

    private static BookChaptersEntity.DataEntity part(Data... items) {
        PageData page = new PageData();
        page.setData(new ArrayList<>(Arrays.asList(items)));
        BookChaptersEntity.DataEntity chapter = new BookChaptersEntity.DataEntity();
        chapter.setPages(new ArrayList<>(Arrays.asList(page)));
        return chapter;
    }

    private static Data partA(boolean right) {
        Data data = new Data();
        data.setSelected(true);
        data.setStepACorrect(right);
        return data;
    }

    private static Data partB(String content, int selectResult) {
        Data data = new Gson().fromJson("{\"content\":\"" + content + "\"}", Data.class);
        data.setSelectResult(selectResult);
        return data;
    }

    private static Data partC(String image, String dragImage) {
        Data data = new Data();
        data.setImage(image);
        data.setDragImage(dragImage);
        return data;
    }

    private static Data partD(boolean right) {
        Data data = new Data();
        data.setChecked(true);
        data.setStepDCorrect(right);
        return data;
    }

    private static ArrayList<BookChaptersEntity.DataEntity> test(boolean aRight, int bAnswer, String cDrag, boolean dRight) {
        return new ArrayList<>(Arrays.asList(
                part(partA(aRight)),
                part(partB("Is it a cat?#/yes", bAnswer)),
                part(partC("a.png", "a.png"), partC("b.png", cDrag)),
                part(partD(dRight))));
    }

    @Test
    public void starsFollowTheShareOfRightAnswersInEachPart() {
        assertEquals(5, TestUtils.getStar(test(true, 1, "b.png", true)));
        // one of four pages wrong: 0.75 gives three stars, whichever part it is in
        assertEquals(3, TestUtils.getStar(test(false, 1, "b.png", true)));
        assertEquals(3, TestUtils.getStar(test(true, 2, "b.png", true)));
        assertEquals(3, TestUtils.getStar(test(true, 1, "a.png", true)));
        assertEquals(3, TestUtils.getStar(test(true, 1, "b.png", false)));
        assertEquals(1, TestUtils.getStar(test(false, 2, "a.png", false)));
    }

    private static TAIOralEvaluationWord word(String text, int matchTag, double accuracy) {
        TAIOralEvaluationWord word = new TAIOralEvaluationWord();
        word.word = text;
        word.matchTag = matchTag;
        word.pronAccuracy = accuracy;
        return word;
    }

    @Test
    public void wordsAreFoundInOrderAndColouredByTheirResult() {
        String content = "The cat sat on the mat";
        ArrayList<Correct> list = CorrectUtils.getCorrectList(content, Arrays.asList(
                word("the", 0, 90), word("cat", 0, 40), word("dog", 0, 90), word("the", 2, 0)));
        assertEquals(3, list.size());
        assertEquals(0, list.get(0).getStart());
        assertEquals(3, list.get(0).getStatus());
        assertEquals(4, list.get(1).getStart());
        assertEquals(4, list.get(1).getStatus());
        // the second "the" is searched after the first match, and a missing word is skipped
        assertEquals(15, list.get(2).getStart());
        assertEquals(18, list.get(2).getEnd());
        assertEquals(2, list.get(2).getStatus());

        TextView view = new TextView(RuntimeEnvironment.getApplication());
        CorrectUtils.setColorText(view, content, list);
        SpannableString text = new SpannableString(view.getText());
        ForegroundColorSpan[] spans = text.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals(Color.GREEN, spans[0].getForegroundColor());
        assertEquals(Color.YELLOW, spans[1].getForegroundColor());
        assertEquals(Color.RED, spans[2].getForegroundColor());
    }
}
