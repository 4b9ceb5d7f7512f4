/*
 * Lists stored PDF files, binding each row's title, date, details, cover and lock icon, and
 * attaching PdfFileClickListener for the options button (kind 0) and the cover (kind 1). filter
 * narrows the shown list by name and updates the fragment's no-data message, which needs the
 * listener to be a PDFFilesFragment.
 */
package app.imagetopdf.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PdfFileItemBinding;

import model.PdfFileEntity;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import adapter.BindingAdapters;

import adapters.PdfFilesListener;

import java.util.ArrayList;

import pdf.converter.imagetopdf.jpgtopdf.R;
import pdf.converter.imagetopdf.jpgtopdf.ui.fragment.PDFFilesFragment;

public final class PdfFilesAdapter extends ItemAdapter<PdfFileEntity> {

    /**
     * Typed as PdfFilesListener but cast to PDFFilesFragment in filter and in
     * PdfFileClickListener, so other implementations would fail there.
     */
    public final PdfFilesListener fragment;

    public PdfFilesAdapter(PdfFilesListener fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pdf_files;
    }

    /**
     * Matching is a case-insensitive substring test on the name over the adapter's items, for
     * example "scan" matches "My_Scan.pdf"; an empty text matches every file.
     */
    public void filter(String text) {
        ArrayList<PdfFileEntity> matches = new ArrayList<>();
        for (PdfFileEntity file : (ArrayList<PdfFileEntity>) items) {
            if (file.name.toLowerCase().contains(text.toLowerCase())) {
                matches.add(file);
            }
        }
        PDFFilesFragment pdfFilesFragment = (PDFFilesFragment) this.fragment;
        // The no-data message appears only when nothing matches, and its text is switched to the
        // no-result string.
        pdfFilesFragment.binding.messageNoData.setVisibility(matches.size() > 0 ? View.GONE : View.VISIBLE);
        pdfFilesFragment.binding.messageNoData.setText(pdfFilesFragment.getString(R.string.no_result));
        differ.submitList(matches, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder<PdfFileItemBinding> viewHolder = (ItemViewHolder<PdfFileItemBinding>) holder;
        if (position >= 0 && position < getItemCount()) {
            PdfFileEntity item = getItem(position);
            viewHolder.binding.pdfFileName.setText(item.getTitle());
            viewHolder.binding.lastUpdatedAt.setText(BindingAdapters.formatDate(item.lastUpdatedDate, "dd/MM/yyyy"));
            viewHolder.binding.pdfFileInfo.setText(item.getDetails(viewHolder.binding.getRoot().getContext()));
            viewHolder.binding.setCoverPath(item.coverPath);
            viewHolder.binding.actionOpenOption.setOnClickListener(new PdfFileClickListener(this, item, 0));
            viewHolder.binding.layoutCover.setOnClickListener(new PdfFileClickListener(this, item, 1));
            // The lock icon appears only when the file has a non-empty password.
            viewHolder.binding.lockIcon.setVisibility(item.password.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
