package app.imagetopdf.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeBase;
import app.binding.PdfFileItemBinding;

import model.FileNameResult;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import adapter.BindingAdapters;

import adapters.PdfFilesListener;

import java.util.ArrayList;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;

public final class PdfFilesAdapter extends ItemAdapter<FileNameResult> {

    public final PdfFilesListener fragment;

    public PdfFilesAdapter(PdfFilesListener fragment) {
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
        ((HomeBase) pdfFilesFragment.binding).messageNoData.setVisibility(mArray.size() > 0 ? View.GONE : View.VISIBLE);
        ((HomeBase) pdfFilesFragment.binding).messageNoData.setText(pdfFilesFragment.getString(R.string.no_result));
        differ.submitList(mArray, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder<PdfFileItemBinding> h = (ItemViewHolder<PdfFileItemBinding>) holder;
        if (position >= 0 && position < getItemCount()) {
            FileNameResult item = getItem(position);
            h.binding.fileInfoLabel.setText(item.getTitle());
            h.binding.containsPasswordLabel.setText(BindingAdapters.formatDate(item.lastUpdatedDate, "dd/MM/yyyy"));
            h.binding.lastUpdatedLabel.setText(item.getDetails(h.binding.getRoot().getContext()));
            h.binding.setFileName(item.coverPath);
            h.binding.coverImage.setOnClickListener(new PdfFileClickListener(this, item, 0));
            h.binding.itemLayout.setOnClickListener(new PdfFileClickListener(this, item, 1));
            h.binding.lockIcon.setVisibility(item.password.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
