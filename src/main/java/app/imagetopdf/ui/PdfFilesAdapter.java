package app.imagetopdf.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeBase;
import app.binding.ItemPdfFilesBinding;

import model.FileNameResult;

import app.lorrolix.ItemAdapter;
import app.lorrolix.ItemViewHolder;

import adapter.BindingAdapters;

import java.util.ArrayList;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;

public final class PdfFilesAdapter extends ItemAdapter<FileNameResult> {

    public final DatabaseHolder fragment;

    public PdfFilesAdapter(DatabaseHolder fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pdf_files;
    }

    public void filter(String text) {
        ArrayList<FileNameResult> mArray = new ArrayList<>();
        for (FileNameResult s : (ArrayList<FileNameResult>) items) {
            if (s.name.toLowerCase().contains(text.toLowerCase())) {
                mArray.add(s);
            }
        }
        PDFFilesFragment pdfFilesFragment = (PDFFilesFragment) this.fragment;
        ((HomeBase) pdfFilesFragment.adView).messageNoData.setVisibility(mArray.size() > 0 ? View.GONE : View.VISIBLE);
        ((HomeBase) pdfFilesFragment.adView).messageNoData.setText(pdfFilesFragment.getString(R.string.no_result));
        differ.b(mArray, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder<ItemPdfFilesBinding> h = (ItemViewHolder<ItemPdfFilesBinding>) holder;
        if (position >= 0 && position < getItemCount()) {
            FileNameResult item = getItem(position);
            h.binding.textTitle.setText(item.getTitle());
            h.binding.textDate.setText(BindingAdapters.formatDate(item.lastUpdatedDate, "dd/MM/yyyy"));
            h.binding.textSubTitle.setText(item.getSizeText(h.binding.getRoot().getContext()));
            h.binding.setDetail(item.detail);
            h.binding.actionEdit.setOnClickListener(new PdfFileClickListener(this, item, 0));
            h.binding.actionMenu.setOnClickListener(new PdfFileClickListener(this, item, 1));
            h.binding.loading.setVisibility(item.password.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
