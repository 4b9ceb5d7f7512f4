package pdf.converter.imagetopdf.jpgtopdf.ui;

import static org.junit.Assert.assertEquals;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.await;
import static pdf.converter.imagetopdf.jpgtopdf.ui.PdfFilesFixture.names;

import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.lorrolix.HostActivity;
import pdf.converter.imagetopdf.jpgtopdf.enums.OrderByEnum;
import pdf.converter.imagetopdf.jpgtopdf.viewmodel.OrderViewModel;

/** The rules under the PDF files jobs: the six orders. */
@RunWith(RobolectricTestRunner.class)
public class PdfFilesRulesTest {

    @Test
    public void eachOrderInBothDirections() throws Exception {
        PdfFilesFixture fixture = new PdfFilesFixture();
        fixture.pdf("b", 5, null, 1000);
        fixture.pdf("C", 1, null, 3000);
        fixture.pdf("a", 3, null, 2000);
        HostActivity files = fixture.openPdfFiles();
        assertEquals(Arrays.asList("C", "a", "b"), names(files));
        OrderViewModel order = new ViewModelProvider(files).get(OrderViewModel.class);
        expect(files, order, OrderByEnum.DATE, true, "b", "a", "C");
        expect(files, order, OrderByEnum.NAME, true, "a", "b", "C");
        expect(files, order, OrderByEnum.NAME, false, "C", "b", "a");
        expect(files, order, OrderByEnum.FULL_SIZE, false, "b", "a", "C");
        expect(files, order, OrderByEnum.FULL_SIZE, true, "C", "a", "b");
    }

    private static void expect(HostActivity files, OrderViewModel order, OrderByEnum by, boolean ascending, String... names) throws Exception {
        order.setOrderBy(by);
        order.setAscending(ascending);
        List<String> expected = Arrays.asList(names);
        await(() -> names(files).equals(expected));
    }
}
